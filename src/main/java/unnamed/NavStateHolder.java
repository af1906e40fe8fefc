/*
 * Modifier listener that exposes an AutoSaveWorker through getNavState.
 */
package unnamed;

import androidx.compose.ui.Modifier;

@ApiMarker
public interface NavStateHolder extends Modifier.Listener {
    AutoSaveWorker getNavState();
}
