package unnamed;

import android.webkit.JavascriptInterface;

public final class JsEventBridge {
    public final bbh<String, jvx> callback;

    public JsEventBridge(bbh<? super String, jvx> callback) {
        this.callback = (bbh<String, jvx>)callback;
    }

    /**
     * Callable from page JavaScript; each event string goes straight to callback.
     */
    @JavascriptInterface
    public final void onJsEvent(String event) {
        this.callback.invoke(event);
    }
}
