/*
 * Play services task success listener that passes the result object unchanged to the held
 * SaveIntentSenderLauncher.
 */
package unnamed;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessForwarder implements OnSuccessListener {
    public final SaveIntentSenderLauncher callback;

    public SuccessForwarder(SaveIntentSenderLauncher saveIntentSenderLauncher) {
        this.callback = saveIntentSenderLauncher;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = HiddenActivity.c;
        this.callback.invoke(obj);
    }
}
