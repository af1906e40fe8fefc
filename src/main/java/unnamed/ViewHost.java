/*
 * A HostComponent that also exposes its Android View.
 */
package unnamed;

import android.view.View;

public interface ViewHost extends HostComponent {
   View getView();
}
