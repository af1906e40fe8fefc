/*
 * Holds fixed Compose shapes and text sizes that screens read by name. Each group is its own
 * object, and the four properties at the end point at those same objects.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's shared shapes and text sizes for Compose screens.
 */
object AppTheme {
    /**
     * Several names share one radius, such as card, preview, banner and popup at 12dp. Changing
     * one name leaves the others as they are.
     */
    object Shapes {
        val small = RoundedCornerShape(6.dp)
        val medium = RoundedCornerShape(10.dp)
        val large = RoundedCornerShape(16.dp)
        val card = RoundedCornerShape(12.dp)
        val item = RoundedCornerShape(10.dp)
        val button = RoundedCornerShape(10.dp)
        val input = RoundedCornerShape(10.dp)
        /**
         * The Int form is a percentage, so 50 rounds the short sides fully, giving pill-shaped
         * ends at any height.
         */
        val chip = RoundedCornerShape(50)
        val icon = RoundedCornerShape(8.dp)
        val idLabel = RoundedCornerShape(4.dp)
        val thumbnail = RoundedCornerShape(8.dp)
        val preview = RoundedCornerShape(12.dp)
        val banner = RoundedCornerShape(12.dp)
        val panel = RoundedCornerShape(16.dp)
        val popup = RoundedCornerShape(12.dp)
        val dialog = RoundedCornerShape(16.dp)
        /**
         * Only the top corners are rounded; the bottom corners stay square.
         */
        val sheet = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    }

    /**
     * These values repeat in FontSizes and Dimens as separate fields, so an edit here does not
     * reach them.
     */
    object TextSizes {
        val small = 12.sp
        val caption = 12.sp
        val label = 14.sp
        val itemLabel = 14.sp
        val input = 15.sp
        val body = 15.sp
        val medium = 16.sp
        val large = 18.sp
        val sectionTitle = 18.sp
        val header = 20.sp
    }

    object FontSizes {
        val caption = 12.sp
        val body = 15.sp
        val title = 18.sp
    }

    object Dimens {
        val fontSizeSmall = 12.sp
        val labelTextSize = 14.sp
        val bodyTextSize = 15.sp
        /**
         * This one is in dp, not sp, unlike the other fields in Dimens.
         */
        val cornerRadius = 12.dp
    }

    /**
     * These point at the same objects, so AppTheme.shapes.card and AppTheme.Shapes.card are one
     * value.
     */
    val shapes = Shapes
    val textSizes = TextSizes
    val fontSizes = FontSizes
    val dimens = Dimens
}
