package com.zenmeren.controlganadero.datacore.network.data.models

import com.zenmeren.controlganadero.datacore.domain.models.FarmAccess
import com.zenmeren.controlganadero.datacore.domain.models.SubscriptionFarmValidation
import com.zenmeren.controlganadero.datacore.domain.models.SubscriptionType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscriptionValidationDTO {
    @SerializedName("is_owner")
    @Expose
    var isOwner: Boolean? = null

    /**
     * Gson accepts either key spelling and fills the same field.
     */
    @SerializedName(
        "suscription_type",
        alternate = ["subscription_type"]
    ) // TODO: fix typo "suscription_type" in Api (backend)
    @Expose
    var subscriptionType: String? = null

    @SerializedName("farm_access")
    @Expose
    var farmAccess: String? = null

    /**
     * Null values fall back to owner true, MEMBER and FULL. Strings are upper-cased before the
     * enum lookup, so letter case in the JSON does not matter.
     */
    fun toDomain() = SubscriptionFarmValidation(
        isOwner = isOwner ?: true,
        subscriptionType = kotlin.runCatching {
            // For example, "member" becomes MEMBER. An unknown name makes valueOf throw, and
            // runCatching turns that into MEMBER.
            subscriptionType?.uppercase()
                ?.let { SubscriptionType.valueOf(it) }
                ?: SubscriptionType.MEMBER
        }.getOrDefault(SubscriptionType.MEMBER),
        farmAccess = kotlin.runCatching {
            farmAccess?.uppercase()
                ?.let { FarmAccess.valueOf(it) }
                ?: FarmAccess.FULL
        }.getOrDefault(FarmAccess.FULL)
    )
}
