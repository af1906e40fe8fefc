/*
 * Serves two interfaces, and owner is cast according to which one is called. a treats owner as a
 * k6h and returns 1 only when info.b matches descriptor.n or vjl.b(descriptor) and both info
 * checks pass, otherwise 0. onFailure treats owner as a HiddenActivity and reports a save-password
 * failure.
 */
package unnamed;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.OnFailureListener;

public final class SavePasswordFailureListener implements OnFailureListener, vjl.f {
    public final Object owner;

    public SavePasswordFailureListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final int a(Object obj) {
        k6h descriptor = (k6h) this.owner;
        ejl info = (ejl) obj;
        if (info.b.equals(descriptor.n) || info.b.equals(vjl.b(descriptor))) {
            return (info.c(descriptor, false) && info.d(descriptor)) ? 1 : 0;
        }
        return 0;
    }

    @Override
    public final void onFailure(Exception ex) {
        HiddenActivity hiddenActivity = (HiddenActivity) this.owner;
        int i = HiddenActivity.c;
        ex.getClass();
        // A ww0 whose status code is in dkd.a is reported as CREATE_INTERRUPTED. Every other
        // exception is reported as CREATE_UNKNOWN, and the message includes the exception's own
        // message.
        hiddenActivity.a(hiddenActivity.a, ((ex instanceof ww0) && dkd.a.contains(Integer.valueOf(((ww0) ex).getStatusCode()))) ? "CREATE_INTERRUPTED" : "CREATE_UNKNOWN", "During save password, found password failure response from one tap " + ex.getMessage());
    }
}
