/*
 * Receives messages from a WebView's JavaScript, parses each as a JSON object and queues a
 * JsMessageTask carrying the bridge and that object on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

public final class JsMessageBridge {

    public final VoiceKeyboardFeatureHandler handler;
    public final Handler mainHandler;

    public JsMessageBridge(VoiceKeyboardFeatureHandler voiceKeyboardFeatureHandler) {
        this.handler = voiceKeyboardFeatureHandler;
        // Bound to the main looper because JavascriptInterface calls arrive on a background
        // thread, not the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @JavascriptInterface
    public final void postMessage(String str) {
        Object object;
        try {
            object = new JSONObject(str);
        } catch (Throwable th) {
            object = new Outcome.Failure(th);
        }
        // Malformed JSON is ignored
        if (!(object instanceof Outcome.Failure)) {
            this.mainHandler.post(new JsMessageTask(this, (JSONObject) object));
        }
    }
}
