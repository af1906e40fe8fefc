/*
 * Extends Modifier.Listener with one getter returning a SemanticsConfiguration.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public interface SessionConfigHolder extends Modifier.Listener {
    SemanticsConfiguration getSessionConfig();
}
