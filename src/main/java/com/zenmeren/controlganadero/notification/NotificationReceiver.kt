/*
 * Turns an incoming broadcast's extras into an unviewed notification row and saves it on an IO
 * coroutine, so only the parsing runs on the receiving thread.
 */
package com.zenmeren.controlganadero.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenmeren.controlganadero.database.LocalDatabaseProvider
import com.zenmeren.controlganadero.datacore.persistence.entity.NotificationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Este BroadcastReceiver escucha la llegada de notificaciones y las guarda en la base de datos.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // With no context or intent, nothing is saved.
        context ?: return
        intent ?: return

        // A missing title becomes an empty string, while description and image may stay null.
        val title = intent.getStringExtra("title") ?: ""
        val description = intent.getStringExtra("alert")
        val image = intent.getStringExtra("bicon")

        // The url comes from the "u" key of the JSON in "custom"; bad JSON or a missing key yields
        // null and the notification is still saved.
        val url = try {
            intent.getStringExtra("custom")?.let { custom ->
                JSONObject(custom).getString("u")
            }
        } catch (ignore: Throwable) {
            null
        }

        CoroutineScope(Dispatchers.IO).launch {
            val db = LocalDatabaseProvider.getDatabase(context)
            db.notificationDAO.save(NotificationEntity(title = title,
                description = description,
                image = image,
                url = url,
                isViewed = false))
        }
    }
}
