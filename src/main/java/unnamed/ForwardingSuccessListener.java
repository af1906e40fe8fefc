/*
 * Passes each successful task result unchanged to the wrapped ResultCallback; as a success
 * listener only, it is not called when the task fails.
 */
package unnamed;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ForwardingSuccessListener implements OnSuccessListener {
    public final ResultCallback callback;

    public ForwardingSuccessListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = HiddenActivity.c;
        this.callback.invoke(obj);
    }
}
