/*
 * Table and column names for notifications. NotificationEntity maps each field to one of these,
 * with the viewed flag stored as is_viewed.
 */
package com.zenmeren.controlganadero.datacore.persistence.scheme

object NotificationScheme {
    const val TABLE_NAME = "notifications"
    const val ATTR_ID = "id"
    const val ATTR_DATETIME = "datetime"
    const val ATTR_IMAGE = "image"
    const val ATTR_DESCRIPTION = "description"
    const val ATTR_TITLE = "title"
    const val ATTR_URL = "url"
    const val ATTR_VIEWED = "is_viewed"
}
