package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.lorleto.prirelia.R

/**
 * The list divider that the screens call between their rows (SearchDivider() and
 * SearchDivider(color = ...) in Kotlin, SearchUiKt.SearchDividerPacked in Java); it stood in no file.
 * Its colour defaults to the one most of the app's dividers take: the primary text colour at 10%.
 */
@Composable
fun SearchDivider(color: Color = colorResource(R.color.text_primary).copy(alpha = 0.1f)) {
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

/**
 * A round icon button, as the Java screens call it (SearchUiKt.SearchCard; it stood in no file):
 * [icon] (a painter, an image vector or a drawable id) at [iconScale] of [size] dp, tinted [tint]
 * (a Color, or its packed value; the primary text colour when null), on [background] (a packed
 * colour, transparent when 0), [onClick] on a tap. Java hands Compose's default mask: a parameter
 * whose bit is set takes the default here. The two nullable parameters after [background] no
 * caller sets.
 */
@Composable
fun SearchCard(
    modifier: Modifier? = null, size: Float = 40f, icon: Any? = null, iconScale: Float = 0.6f, tint: Any? = null,
    selected: Boolean = false, background: Long = 0L, contentDescription: String? = null, unused: Any? = null,
    onClick: (() -> Unit)? = null,
) {
    val tintColor = when (tint) {
        is Color -> tint
        is Long -> Color(tint.toULong())
        else -> colorResource(R.color.text_primary)
    }
    Box(
        (modifier ?: Modifier).size(size.dp).clip(CircleShape).background(Color(background.toULong()))
            .clickable(enabled = onClick != null) { onClick?.invoke() },
        contentAlignment = Alignment.Center,
    ) {
        if (icon != null) GlyphImage(Modifier.size((size * iconScale).dp), icon, tintColor)
    }
}
