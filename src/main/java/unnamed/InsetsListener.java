/*
 * Callback that takes a view and an insets state and returns an insets state.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {

  WindowInsetsState applyInsets(View view, WindowInsetsState insets);
}
