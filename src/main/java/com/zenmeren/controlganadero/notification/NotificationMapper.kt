/*
 * Copies a stored notification entity into the legacy Notification model, with description
 * becoming message, datetime wrapped in a Date, and type always set to TYPE_URL.
 */
package com.zenmeren.controlganadero.notification

import com.zenmeren.controlganadero.datacore.persistence.entity.NotificationEntity
import com.zenmeren.controlganadero.legacy.model.Notification
import java.util.Date

private const val TYPE_URL = 1

fun NotificationEntity.toNotification() = Notification().also {
    it.title = title
    it.message = description
    it.image = image
    it.url = url
    it.date = Date(this.datetime)
    it.type = TYPE_URL
}
