/*
 * Renders one row of a conversation outline list. The title combines the chat index with an
 * optional formatted time. The subtitle is a fixed overview label for overview entries and the
 * reply text for all others, and non-overview entries also show their summary. The row whose
 * chatItemId equals selectedId gets a colored rounded background, and tapping a row passes its
 * entry to onClick.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.lorleto.prirelia.R

internal class RecordItemComposable(
    private val items: List<AskConversationOutlineEntry>,
    private val selectedId: String,
    private val onClick: (AskConversationOutlineEntry) -> Unit,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must fall within items, because an out-of-range index throws.
        val item = items[index]
        val isSelected = item.chatItemId == selectedId
        // A null time skips formatting, so the title falls back to the bare index.
        val timestamp = item.time?.let { formatDateTime(context, it) }
        // For example, chatIndex 3 with formatted time T gives "3 • T", and with no time it gives
        // just "3".
        val title = timestamp?.let { "${item.chatIndex} • $it" } ?: item.chatIndex.toString()
        // Overview entries replace the reply with the localized overview label.
        val subtitle = if (item.isOverview) {
            stringResource(R.string.ask_chapter_notes_overview)
        } else {
            item.reply
        }
        // The remember call is keyed on onClick and item, so the click lambda is kept across
        // recompositions until either key changes.
        val onItemClick = remember(onClick, item) { { onClick(item) } }
        // Selected entries get a highlighted background
        val backgroundColor = if (isSelected) colorResource(2131099694) else Color.Transparent
        // The outer padding comes before clip, background and clickable, so the 16dp by 4dp gap
        // between rows is neither tinted nor tappable. The inner padding sits inside the tappable,
        // tinted area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)
                .clickable(onClick = onItemClick)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        ) {
            // The subtitle's color, size and weight come from OutlineItemTexts, not from this row.
            val texts = OutlineItemTexts(title, subtitle)
            Text(
                text = texts.title,
                color = colorResource(2131099923),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A blank subtitle, such as an empty reply, drops both the spacer and the text.
            if (texts.subtitle.isNotBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = texts.subtitle,
                    color = colorResource(texts.subtitleColorRes),
                    fontSize = texts.subtitleFontSize,
                    fontWeight = texts.subtitleFontWeight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            // Overview rows never show the summary, and a blank summary is skipped too.
            if (!item.isOverview && item.summary.isNotBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = item.summary,
                    color = colorResource(2131099922),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}
