/*
 * A client that binds to the com.google.android.gms module-install service. It gives the service's
 * interface descriptor and start action, and turns the returned binder into an nuz. The
 * constructor hands all its arguments straight to goh.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ModuleInstallServiceClient extends goh {
    @Override
    public final v3g[] q() {
        return bwz.b;
    }

    @Override
    public final boolean w() {
        return true;
    }

    @Override
    public final String u() {
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder yields null rather than an nuz.
        if (iBinder == null) {
            return null;
        }
        // If the binder belongs to this process and already holds an nuz, that object is reused.
        // Otherwise the binder is wrapped in a new nuz under the same descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
        if (queryLocalInterface instanceof nuz) {
            return (nuz) queryLocalInterface;
        }
        return new nuz(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
    }

    @Override
    public final String v() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    public ModuleInstallServiceClient(Context context, Looper looper, int i, d8c syncAccount, m3d connectionCallbacks, xoo connectionFailureListener) {
        super(context, looper, i, syncAccount, connectionCallbacks, connectionFailureListener);
    }

    @Override
    public final int j() {
        return 17895000;
    }
}
