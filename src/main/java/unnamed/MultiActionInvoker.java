/*
 * Function object with two behaviors chosen by action. Action 0 forwards a Unit argument to
 * FfiRingClient.V3 and returns its result; any other value tears down a WebView2.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiActionInvoker implements Function1
{
    public final int action;
    
    public MultiActionInvoker(final int action) {
        this.action = action;
    }
    
    @Override
    public final Object invoke(final Object argument) {
        switch (this.action) {
            default: {
                final WebView2 webView2 = (WebView2) argument;
                try {
                    webView2.removeJavascriptInterface("prireLiaTutorialCopy");
                }
                finally {
                    // Placed in finally so the web view is released even when removing the
                    // JavaScript interface throws.
                    webView2.release();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                return FfiRingClient.V3((Unit) argument);
            }
        }
    }
}
