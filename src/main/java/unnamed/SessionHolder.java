/*
 * A single process-wide static ImageVector slot, null until some code assigns it.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SessionHolder {
	public static ImageVector instance;
}
