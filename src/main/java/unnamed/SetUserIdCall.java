/*
 * Remote call that sends the stored user id and the inherited timestamp to UserService. The holder
 * and the flag true go to ServiceCall. runSetUserId checks that the holder's userService is
 * present before making the call.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class SetUserIdCall extends ServiceCall {
    public final ServiceHolder service;
    public final String userId;

    public SetUserIdCall(ServiceHolder setIndicatorBitmap, String str) {
        super(setIndicatorBitmap, true);
        this.userId = str;
        Objects.requireNonNull(setIndicatorBitmap);
        this.service = setIndicatorBitmap;
    }

    @Override
    public final void runSetUserId() throws RemoteException {
        UserService service = this.service.userService;
        // The service reference is read from the holder at run time, so it may be null if the
        // holder has none yet; the check fails in that case.
        Preconditions5.checkNotNull(service);
        service.setUserId(this.userId, this.timestamp);
    }
}
