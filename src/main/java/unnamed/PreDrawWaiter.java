/*
 * Pre-draw listener that waits until the view source reports a non-null size. It then passes the
 * observer and itself to viewSource.a and resumes the continuation with that size, at most once.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawWaiter implements ViewTreeObserver.OnPreDrawListener {
  public boolean resumed;

  public final cdy<View> viewSource;

  public final ViewTreeObserver observer;

  public final swa continuation;

  public PreDrawWaiter(cdy cdy1, ViewTreeObserver viewtreeobserver, swa cont) {
    viewSource = cdy1;
    observer = viewtreeobserver;
    continuation = cont;
  }

  @Override
  public final boolean onPreDraw() {
    cdy<View> viewSource = this.viewSource;
    quu size = viewSource.getSize();
    if (size != null) {
      viewSource.a(observer, this);
      if (!resumed) {
        // The resumed flag guards against a second resume if onPreDraw fires again after the size
        // is known.
        resumed = true;
        continuation.resumeWith(size);
      }
    }
    // Returning true lets every pre-draw pass go on to draw, whether or not a size was available.
    return true;
  }
}
