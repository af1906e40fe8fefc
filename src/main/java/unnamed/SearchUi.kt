package unnamed

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * The list divider that the screens call between their rows (SearchDivider() and
 * SearchDivider(color = ...) in Kotlin, SearchUiKt.SearchDividerPacked in Java); it stood in no file.
 * Its colour defaults to the one most of the app's dividers take: the primary text colour at 10%.
 */
@Composable
fun SearchDivider(color: Color = colorResource(2131099920).copy(alpha = 0.1f)) {
    HorizontalDivider(color = color)
}

/**
 * SearchDivider as Java calls it (its callers wrote SearchUiKt.SearchDivider and other names):
 * Java cannot name the Color form (its name is mangled), so the colour comes as its packed value,
 * and bit 0 of mask set means the default colour.
 */
@Composable
fun SearchDividerPacked(color: Long, mask: Int) {
    if (mask and 1 != 0) SearchDivider() else SearchDivider(Color(color.toULong()))
}
