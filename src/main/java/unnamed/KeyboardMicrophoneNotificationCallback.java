/*
 * Handles the boolean result of a permission prompt shown by the keyboard microphone permission
 * activity. It records that the prompt was shown, shows a long toast when refused, resolves any
 * pending request whose id is in the activity's intent, and then finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.lorleto.prirelia.R;
import com.lorleto.prirelia.keyboard.ime.KeyboardMicrophonePermissionActivity;

public final class KeyboardMicrophoneNotificationCallback implements ActivityResultCallback<Boolean> {
    public final KeyboardMicrophonePermissionActivity activity;

    public KeyboardMicrophoneNotificationCallback(
            KeyboardMicrophonePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean allow) {
        boolean allowed = allow;
        // This is written whether or not permission was granted, so the flag means the prompt was
        // shown, not that it was accepted.
        activity.getSharedPreferences("keyboard_permission_requests", 0).edit().putBoolean("notification_requested", true).apply();
        if (!allowed) {
            Toast.makeText(activity, LocaleUtilsKt.getLocalizedString(activity, R.string.keyboard_notifications_refused), 1).show();
        }
        Intent intent = activity.getIntent();
        intent.getClass();
        String requestId = intent.getStringExtra("keyboard_microphone_permission_request_id");
        if (requestId != null) {
            // Resolved with true even after a refusal, so the waiting request goes on either way.
            PermissionRequests.resolvePermissionRequest(requestId, true);
        }
        activity.finish();
    }
}
