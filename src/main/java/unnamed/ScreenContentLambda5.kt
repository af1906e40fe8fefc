/*
 * Renders a single-line preview row for a TopicRecord: a fixed 24dp leading slot holding either an
 * icon or the card's emoji, followed by the bold, ellipsized card name. Also provides a composable
 * that shows SettingsObsidianScreen and finishes the hosting activity from its callback.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.common.ui.settings.SettingsObsidianActivity
import androidx.compose.ui.text.font.FontWeight
import com.lorleto.prirelia.R
import androidx.compose.ui.draw.scale

@Composable
internal fun CreateCardPreviewMode(card: TopicRecord) {
    // Resolved once and shared by the emoji fallback and the title; the two icons resolve their
    // tints separately.
    val labelColor = colorResource(R.color.text_label)
    Row(
        modifier = Modifier
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Emoji 区（固定宽度）
        Box(
            modifier = Modifier.width(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The id check comes before the type check, so a record with this id and type 1 still
            // gets the uncategorized icon; any other type falls through to the emoji.
            if (card.id == "__uncategorized_topic__") {
                // 未分类主题图标
                androidx.compose.material3.Icon(
                    painter = painterResource(R.drawable.nativeicon_uncategorized_topic),
                    contentDescription = null,
                    modifier = (Modifier.fillMaxWidth()).scale(1.06f),
                    tint = colorResource(R.color.text_label),
                )
            } else if (card.type == 1) {
                // 主题类型图标
                androidx.compose.material3.Icon(
                    painter = painterResource(R.drawable.signet_topic_ring),
                    contentDescription = null,
                    modifier = (Modifier.fillMaxWidth()).scale(1.34f),
                    tint = colorResource(R.color.ring_tip_text),
                )
            } else {
                // A null emoji renders as empty text, leaving the slot blank while still reserving
                // its 24dp width so that titles stay aligned.
                Text(
                    text = card.emoji ?: "",
                    color = labelColor,
                    fontSize = 18.8.sp,
                )
            }
        }
        // Fixed gap, so every title starts at the same horizontal position whichever branch drew
        // the leading slot.
        Spacer(Modifier.width(12.dp))  // emoji→标题间距
        // 标题
        Text(
            text = card.name,
            color = labelColor,
            fontSize = textSizes.title,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
internal fun SettingsObsidianContent(activity: SettingsObsidianActivity) {
    // The lambda passed in finishes the activity; when it is invoked is decided inside
    // SettingsObsidianScreen.
    SettingsObsidianScreen { activity.finish() }
}
