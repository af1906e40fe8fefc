package com.lorleto.prirelia.common.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.lorleto.prirelia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.RingDeviceManagerHolder

/**
 * Keeps the signed-in user's bound rings connected while the app is in the background: a
 * foreground service that the main screen starts once a ring is held and the ring permissions
 * are granted, and stops when no ring or user is left. Each start connects again the bound rings
 * that no holder keeps (after the system restarts the service, too).
 */
class RingConnectorService : Service(), CoroutineScope by MainScope() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.ring_connector_channel), NotificationManager.IMPORTANCE_LOW)
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.ring_connector_running))
            .setOngoing(true)
            .build()
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
        launch(Dispatchers.IO) { RingDeviceManagerHolder.getInstance(this@RingConnectorService).restoreDevices() }
        return START_STICKY
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    private companion object {
        const val CHANNEL_ID = "ring_connector"
        const val NOTIFICATION_ID = 0x52494e47
    }
}
