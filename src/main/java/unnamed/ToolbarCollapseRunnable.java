package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * Runnable that reads the toolbar's Q field and that object's b item. When both are present it
 * collapses the item's action view; otherwise it does nothing.
 */
public final class ToolbarCollapseRunnable implements Runnable {

  public final Toolbar toolbar;

  public ToolbarCollapseRunnable(Toolbar toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public final void run() {
    Toolbar.f presenter = this.toolbar.Q;
    androidx.appcompat.view.menu.h item;
    if (presenter == null) {
      item = null;
    } else {
      item = presenter.b;
    }
    if (item != null) {
      item.collapseActionView();
    }
  }
}
