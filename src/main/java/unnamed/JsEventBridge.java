/*
 * Exposes onJsEvent to page JavaScript in a WebView and forwards each event string to the callback
 * given at construction.
 */
package unnamed;

import android.webkit.JavascriptInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JsEventBridge {
    public final Function1<String, Unit> callback;

    public JsEventBridge(Function1<? super String, Unit> callback) {
        this.callback = (Function1<String, Unit>)callback;
    }

    @JavascriptInterface
    public final void onJsEvent(String event) {
        this.callback.invoke(event);
    }
}
