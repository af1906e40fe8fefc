/*
 * Two-mode mapper: variant 0 passes a Long value to FfiRingClient.freePpgAutomaticCollection and
 * returns its result; other variants percent-encode a string for a URI.
 */
package unnamed;

import android.net.Uri;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingUriMapper implements Function1 {
    public final int variant;

    public RingUriMapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return FfiRingClient.freePpgAutomaticCollection(((Long) obj).longValue());
            default:
                String str = (String) obj;
                str.getClass();
                // Uri.encode leaves unreserved characters and escapes the rest, so "a b" becomes
                // "a%20b".
                String encode = Uri.encode(str);
                encode.getClass();
                return encode;
        }
    }
}
