/*
 * Routes two kinds of callback into one FirebaseAuth instance: a Status with code 17011, 17021 or
 * 17005 triggers auth.d(), and a credential with its account goes to FirebaseAuth.g with two true
 * flags.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

public final class AuthCallbackAdapter implements StatusCallback, AuthFailureListener {
    public final FirebaseAuth auth;

    public AuthCallbackAdapter(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void onResult(Status status) {
        int statusCode = status.a;
        // Every other status code returns here and leaves the auth object untouched.
        if (statusCode != 17011 && statusCode != 17021 && statusCode != 17005) {
            return;
        }
        this.auth.d();
    }

    @Override
    public final void onCredential(Credential credential, UserAccount account) {
        FirebaseAuth firebaseAuth = this.auth;
        FirebaseAuth.g(firebaseAuth, account, credential, true, true);
    }
}
