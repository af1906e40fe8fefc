/*
 * Binder proxy that hands the binder and the interface descriptor to ux00.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceClient extends ux00 {
    public RemoteServiceClient(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
