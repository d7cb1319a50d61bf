/*
 * Helpers that order, load and merge notifications; loading runs the DAO query on an IO thread and
 * delivers the converted list through a callback on that same thread.
 */
package com.zenmeren.controlganadero.wrapper

import com.zenmeren.controlganadero.datacore.persistence.dao.NotificationDAO
import com.zenmeren.controlganadero.legacy.model.Notification
import com.zenmeren.controlganadero.notification.toNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object NotificationWrapper {
    /**
     * Returns a new list, newest first; items with equal dates keep their input order.
     */
    @JvmStatic
    fun sortNotificationByDate(notifications: List<Notification>): List<Notification> =
        notifications.sortedByDescending { it.date }

    @JvmStatic
    fun getNotifications(notificationDAO: NotificationDAO, callback: (List<Notification>) -> Unit){
        CoroutineScope(Dispatchers.IO)
            .launch {
                val rooNotifications = notificationDAO.getAll()
                val notifications = rooNotifications.map {
                    it.toNotification()
                }
                callback(notifications)
            }
    }

    @JvmStatic
    fun mergeNotifications(
        notificationsList1: List<Notification>?,
        notificationsList2: List<Notification>
    ): List<Notification> {
        // A null first list yields the second list itself; otherwise a new list holds the first
        // then the second with duplicates kept, e.g. [a,b] and [b] give [a,b,b].
        return if (notificationsList1 != null) {
            notificationsList1.toMutableList().apply {
                addAll(notificationsList2)
            }
        } else {
            notificationsList2
        }
    }
}
