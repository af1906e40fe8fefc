/*
 * Runs as a microphone-type foreground service during keyboard voice recording, coordinated
 * through static state in VoiceTelemetry. onStartCommand accepts a start only when its token
 * equals VoiceTelemetry.requestId and a pending callback exists. It then posts a high-importance
 * notification, registers itself as the recording service and reports success or failure through
 * deliverResult. onDestroy clears that registration for the current token and either reports
 * failure to a still-pending callback or runs the stored pending session. The service cannot be
 * bound and is never restarted by the system.
 */
package com.lorleto.prirelia.keyboard.ime;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lorleto.prirelia.R;
import unnamed.LocaleUtilsKt;
import unnamed.PendingSession;
import unnamed.VoiceTelemetry;

public final class KeyboardRecordingForegroundService extends Service {
    public static final int DEFAULT_VALUE = 0;
    public long timestamp;
    public long recordingToken = -1L;
    public String recordingRequestId = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra yields -1; any token other than
        // VoiceTelemetry.requestId, or an absent callback, stops the service at once without going
        // foreground.
        long token = intent != null ? intent.getLongExtra("keyboard_recording_token", -1L) : -1L;
        if (token != VoiceTelemetry.requestId ||
                VoiceTelemetry.pendingCallback == null) {
            this.stopSelfResult(startId);
            return Service.START_NOT_STICKY;
        }
        this.recordingToken = token;
        // Channel creation and startForeground share one try because startForeground can throw
        // when the system refuses the promotion; the failure is logged and reported instead of
        // crashing the service.
        Throwable foregroundError = null;
        try {
            Object systemService = this.getSystemService(NotificationManager.class);
            ((NotificationManager) systemService).createNotificationChannel(
                    new NotificationChannel(
                            "keyboard_voice_recording_alert",
                            LocaleUtilsKt.getLocalizedString(this, R.string.keyboard_recording_channel),
                            NotificationManager.IMPORTANCE_HIGH
                    )
            );
            this.startForeground(
                    4932164,
                    this.buildNotification("▁▁▁"),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            );
        } catch (Throwable e) {
            foregroundError = e;
        }
        if (foregroundError != null)
            Log.w("KeyboardRecording", "Unable to promote microphone service", foregroundError);
        boolean serviceReady = foregroundError == null;
        if (serviceReady) {
            // The token is checked again because the static request state can change while the
            // notification is being posted; only a still-current service registers itself.
            if (token == VoiceTelemetry.requestId && VoiceTelemetry.pendingCallback != null)
                VoiceTelemetry.recordingService = this;
        }
        // deliverResult is called once for each accepted start, with false when promotion failed,
        // and in that case the service then stops itself.
        VoiceTelemetry.deliverResult(token, serviceReady);
        if (!serviceReady)
            this.stopSelfResult(startId);
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Only the service belonging to the current request touches the shared state, so an older
        // instance being destroyed cannot clear a newer registration.
        if (this.recordingToken == VoiceTelemetry.requestId) {
            VoiceTelemetry.recordingService = null;
            // A callback still waiting receives false; otherwise the pending session is taken and
            // cleared before it is invoked, so this path runs it at most once.
            if (VoiceTelemetry.pendingCallback != null)
                VoiceTelemetry.deliverResult(this.recordingToken, false);
            else {
                PendingSession pendingSession = VoiceTelemetry.pendingSession;
                VoiceTelemetry.pendingSession = null;
                if (pendingSession != null) {
                    pendingSession.invoke();
                }
            }
        }
        super.onDestroy();
    }

    public Notification buildNotification(String title) {
        Intent launchIntent;
        PendingIntent contentIntent;

        launchIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        contentIntent = null;
        // Without a launch intent the notification has no tap action.
        if (launchIntent != null) {
            contentIntent = PendingIntent.getActivity(
                    this,
                    0,
                    launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
        }

        Bundle extras = new Bundle();
        // These extras are added only on API 36 and above; older releases get a plain ongoing
        // notification.
        if (Build.VERSION.SDK_INT >= 36) {
            extras.putBoolean("android.requestPromotedOngoing", true);
            extras.putString(
                    "android.shortCriticalText",
                    LocaleUtilsKt.getLocalizedString(this, R.string.keyboard_recording_short)
            );
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "keyboard_voice_recording_alert")
                .setSmallIcon(R.drawable.keyboard_recording_notification)
                .setContentTitle(LocaleUtilsKt.getLocalizedString(this, R.string.keyboard_recording_channel))
                .setContentText(title)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .addExtras(extras);
        return builder.build();
    }
}
