/*
 * Two subscription tiers; MEMBER is the one the default farm validation uses.
 */
package com.zenmeren.controlganadero.datacore.domain.models

enum class SubscriptionType {
    MEMBER,
    FREE
}
