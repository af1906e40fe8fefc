/*
 * Looks up an OAID string for a context through the static state of IdProvider, and offers a
 * helper that counts the 7-bit groups of an int. When the provider is supported but has no cached
 * value, labelFor calls refresh. On the first such miss it also registers an IdentifierObserver on
 * a content URI. It then returns whatever value is cached at that moment, which may still be null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class OaidProvider implements ContextLabeler {
    /** Number of 7-bit groups needed to encode the value. */
    public static int varintSize(int value) {
        // The loop counts shifts until no bits remain, and the final increment counts the lowest
        // group. Example: for 300, rest is 2, one shift gives 0, so the count goes to 1 and then
        // to 2. Values up to 127 give 1, and the unsigned shift makes every negative int give 5.
        int rest = value >>> 7;
        int count = 0;
        while (rest != 0) {
            rest >>>= 7;
            count++;
        }
        count++;
        return count;
    }

    @Override
    public String labelFor(Context context) {
        if(context == null) {
            return null;
        }
        // getInstance is called for its effect on the IdProvider statics; its return value is not
        // used.
        IdProvider.getInstance(context);
        if(IdProvider.supported) {
            IdProvider.getInstance(context);
            if(IdProvider.supported) {
                String oaid = IdProvider.oaid;
                if(oaid != null) {
                    return oaid;
                }

                // After a cache miss, refresh runs before the observer setup and before the value
                // is read again below.
                IdProvider.refresh(0);
                // The observer field acts as a once-only guard, so repeated misses through this
                // method register at most one observer.
                if(IdProvider.observer == null) {
                    Context appContext = IdProvider.appContext;
                    IdProvider idProvider = IdProvider.instance;
                    IdentifierObserver contentObserver = new IdentifierObserver(null);
                    contentObserver.identifierClient = idProvider;
                    contentObserver.identifierId = 0;
                    IdProvider.observer = contentObserver;
                    appContext.getContentResolver().registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), true, IdProvider.observer);
                }

                // The value read after refresh is returned even if it is still null.
                return IdProvider.oaid;
            }
        }

        return null;
    }
}
