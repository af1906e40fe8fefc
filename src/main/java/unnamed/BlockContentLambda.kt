/*
 * Composable callable that draws the menu item's themed icon in the state's color.
 */
package unnamed

import androidx.compose.runtime.Composable

class BlockContentLambda(
    private val menuItem: TextContextMenuItem
) {
    @Composable
    operator fun invoke(boxState: CalendarColor) {
        ThemedIconBox(menuItem.icon, boxState.value)
    }
}
