/*
 * Modifier listener callback that receives a new time value in timeMs.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public interface TimeChangeListener extends Modifier.Listener {
    public void onTimeChanged(long timeMs);
}
