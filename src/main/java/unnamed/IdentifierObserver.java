/*
 * ContentObserver that forwards change notifications for one identifier id. Both fields are set
 * after construction, and until identifierClient is non-null, changes are only logged.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

public final class IdentifierObserver extends ContentObserver {
    public int identifierId;
    public IdentifierIdClient identifierClient;

    public IdentifierObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (this.identifierClient != null) {
            // The call is static, so identifierClient here serves only as a readiness check and is
            // not the receiver.
            IdentifierIdClient.notifyIdentifierChanged(this.identifierId);
            return;
        }
        Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
    }
}
