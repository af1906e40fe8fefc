/*
 * Callback contract that writes a view's bounds into a Rect supplied by the caller.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public interface ViewBoundsComputer {
  public void computeBounds(View view, Rect afterMatrixRect);
}
