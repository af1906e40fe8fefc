/*
 * Handler whose constructors pass the looper and optional callback straight to Handler, so
 * messages run on that looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

// 绑定到指定 Looper 的 Handler
public class LooperHandler extends Handler
{
  public LooperHandler(Looper looper)
  {
    super(looper);
    Looper.getMainLooper();
  }

  public LooperHandler(Looper looper, Callback callback)
  {
    super(looper, callback);
  }
}
