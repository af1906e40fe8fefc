package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.lorleto.prirelia.keyboard.ime.KeyboardMicrophonePermissionActivity;

/**
 * The answer to the keyboard's microphone request: granted goes on to the notification check;
 * refused resolves the keyboard's pending request as refused and closes the screen.
 */
public final class KeyboardMicrophoneAudioCallback implements ActivityResultCallback<Boolean> {
    public final KeyboardMicrophonePermissionActivity activity;

    public KeyboardMicrophoneAudioCallback(KeyboardMicrophonePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        if (granted) {
            activity.checkNotificationsAndFinish();
            return;
        }
        Toast.makeText(activity, LocaleUtilsKt.getLocalizedString(activity, com.lorleto.prirelia.R.string.keyboard_microphone_refused), Toast.LENGTH_LONG).show();
        Intent intent = activity.getIntent();
        String requestId = intent.getStringExtra("keyboard_microphone_permission_request_id");
        if (requestId != null) {
            PermissionRequests.resolvePermissionRequest(requestId, false);
        }
        activity.finish();
    }
}
