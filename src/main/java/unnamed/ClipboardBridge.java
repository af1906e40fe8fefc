/*
 * Lets JavaScript in a WebView ask for text to be copied: copy rejects blank text at once and
 * otherwise posts a CopyTextTask holding this bridge and the text to a main-thread handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Exposes copy(text) to web pages.
 */
public final class ClipboardBridge {
  public final Context context;
  public final Function0<Unit> onCopy;
  public final Handler handler;

  public ClipboardBridge(Function0<Unit> onCopy,
                         Context context) {
    this.context = context;
    this.onCopy = onCopy;
    this.handler = new Handler(Looper.getMainLooper());
  }

  @JavascriptInterface
  public final boolean copy(String text) {
    // Text made only of whitespace counts as blank and returns false without posting anything.
    if (StringsKt.isBlank(text)) return false;

    // The copy itself is posted to the main thread
    Runnable copy = new CopyTextTask(this, text);
    handler.post(copy);

    // True only means the task was queued; the copy itself runs later on the main thread.
    return true;
  }
}
