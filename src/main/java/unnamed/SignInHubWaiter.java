/*
 * Pairs a sign-in activity, handed to pc2, with a set of scopes and a semaphore that starts with
 * zero permits, so acquiring it blocks until something releases it.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Set;
import java.util.concurrent.Semaphore;

public final class SignInHubWaiter extends pc2 {
    public final Set scopes;
    public final Semaphore done = new Semaphore(0);


    public SignInHubWaiter(SignInHubActivity activity, Set scopes) {
        super(activity);
        this.scopes = scopes;
    }

}
