/*
 * Obtains the microphone permission, then the notification permission when PermissionRequests asks
 * for it, for a keyboard request named by an intent extra. onCreate checks the request ID and the
 * current grant, launching the RECORD_AUDIO request only when it is missing, and the registered
 * result callbacks take over from there. checkNotificationsAndFinish either launches the
 * notification request or resolves the pending request as granted and closes the activity.
 */
package com.lorleto.prirelia.keyboard.ime;

import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lorleto.prirelia.R;
import unnamed.KeyboardMicrophoneAudioCallback;
import unnamed.KeyboardMicrophoneNotificationCallback;
import unnamed.LocaleUtilsKt;
import unnamed.PermissionRequests;

public final class KeyboardMicrophonePermissionActivity extends ComponentActivity {
    /**
     * Registered as field initializers because activity result launchers must be registered before
     * the activity reaches the STARTED state.
     */
    public final ActivityResultLauncher<String> audioPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    new KeyboardMicrophoneAudioCallback(this)
            );
    public final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    new KeyboardMicrophoneNotificationCallback(this)
            );

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle means the activity is being recreated, so a request launched earlier
        // is still pending and is not launched again.
        if (bundle != null)
            return;
        Object lock = PermissionRequests.LOCK;
        String requestId = this.getIntent().getStringExtra("keyboard_microphone_permission_request_id");
        if (requestId == null) {
            this.finish();
            return;
        }
        // 0 is PackageManager.PERMISSION_GRANTED, so an already granted microphone skips straight
        // to the notification step.
        if (this.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
            this.checkNotificationsAndFinish();
            return;
        }
        this.audioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
    }

    public final void checkNotificationsAndFinish() {
        if (PermissionRequests.shouldRequestNotifications(this)) {
            Toast.makeText(
                    this,
                    LocaleUtilsKt.getLocalizedString(this, R.string.keyboard_notifications_why),
                    Toast.LENGTH_LONG
            ).show();
            this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            return;
        }
        String requestId = this.getIntent().getStringExtra("keyboard_microphone_permission_request_id");
        // Reports the request named by the extra as granted before closing; with no extra the
        // activity just closes.
        if (requestId != null)
            PermissionRequests.resolvePermissionRequest(requestId, true);
        this.finish();
    }

    public static final int DEFAULT_VALUE = 0;
}
