/*
 * Function object whose behavior depends on mode. Mode 0 loads a fixed resource for a Context; any
 * other mode tests a LookupResult.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextLookupInvoker implements Function1 {
    public final int mode;

    public ContextLookupInvoker(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(final Object argument) {
        switch (this.mode) {
            default: {
                final LookupResult lookupResult = (LookupResult) argument;
                // Returns true for null or any code other than 2. For example, code 2 gives false
                // and code 0 gives true.
                return !(lookupResult != null && lookupResult.code == 2);
            }
            case 0: {
                return ResourceLoader.load((Context) argument, 2132017661);
            }
        }
    }
}
