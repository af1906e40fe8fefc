/*
 * Runtime exception that records a KeyPurpose and whether a key was invalidated. In the mask
 * constructor, each set bit in i picks a default: a null cause, an invalidated flag derived from
 * the cause chain, or AGREEMENT as the purpose.
 */
package unnamed;

import android.os.Build;
import android.security.KeyStoreException;
import android.security.keystore.KeyPermanentlyInvalidatedException;

public final class RecoverableHandshakeException extends RuntimeException {
    public final boolean invalidated;
    public final KeyPurpose keyPurpose;



    public RecoverableHandshakeException(String message, Exception exc, KeyPurpose purpose, int i) {
        // With bit 4 set and bit 2 clear, the flag is derived from exc; for example, i = 4 keeps
        // exc and inspects it. With bit 4 clear, the flag is false.
        this(message, (i & 2) != 0 ? null : exc, (i & 4) != 0 ? isInvalidated((i & 2) != 0 ? null : exc) : false, (i & 8) != 0 ? KeyPurpose.AGREEMENT : purpose);
    }

    // Walks the cause chain until it finds an invalidated key or a keystore error that decides the answer.
    private static boolean isInvalidated(Throwable th) {
        Throwable current = th;
        while (current != null) {
            boolean flagged = (current instanceof RecoverableHandshakeException) && ((RecoverableHandshakeException) current).invalidated;
            if (flagged || (current instanceof KeyPermanentlyInvalidatedException)) {
                return true;
            }
            // Below API 33, a KeyStoreException is stepped over and the walk goes on. From API 33
            // on, the first one ends the search, and its numeric code decides the result.
            if ((current instanceof KeyStoreException) && Build.VERSION.SDK_INT >= 33) {
                int numericErrorCode = ((KeyStoreException) current).getNumericErrorCode();
                return numericErrorCode == 6 || numericErrorCode == 7;
            }
            current = current.getCause();
        }
        return false;
    }

    public RecoverableHandshakeException(String message, Throwable cause, boolean invalidated, KeyPurpose purpose) {
        super(message, cause);
        // A null purpose throws here.
        purpose.getClass();
        this.invalidated = invalidated;
        this.keyPurpose = purpose;
    }
}
