/*
 * Holds one ImageVector in a static field that starts null and is shared by every user of the
 * class.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SharedHolder4 {
    public static ImageVector sharedInstance;
}
