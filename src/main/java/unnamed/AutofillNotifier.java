/*
 * Thin wrapper around an Android AutofillManager that forwards changes for a virtual child,
 * identified by an int id inside a host view.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

import androidx.compose.ui.platform.AndroidComposeView;

public final class AutofillNotifier {
  public final AutofillManager manager;

  public AutofillNotifier(final AutofillManager manager) {
    this.manager = manager;
  }

  /**
   * Reports the new autofill value of virtual node virtualId within the Compose host view.
   */
  public final void notifyValue(final AndroidComposeView view, final int virtualId, final AutofillValue value) {
    manager.notifyValueChanged(view, virtualId, value);
  }

  /**
   * Tells the manager whether virtual node virtualId is now visible or hidden.
   */
  public final void notifyVisibility(final View view, final int virtualId, final boolean visible) {
    manager.notifyViewVisibilityChanged(view, virtualId, visible);
  }
}
