/*
 * Builds the clickable chip for one entry of the widget's lazy list. It looks the entry up by
 * index and links it to an activity start.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.lazy.LazyItemScope

class TagItemLambda(
    private val items: List<QuickOpenTarget>,
    private val context: Context,
    private val state: QuickOpenModel,
    private val widgetId: Int,
    private val width: Float,
    private val isCompact: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        
        val title = state.uid
        val type = state.type
        val targetName = state.target?.name
        val itemId = item.id
        // Unlike the whole-widget intent, this one carries the entry's id along with the widget's
        // uid, type and target name.
        val intent = QuickOpenIntents.create(context, title, type, targetName, itemId, widgetId)
        val action = actionStartActivity(intent)
        
        // The stored width value is passed in as the chip's row height.
        TagChip(item, width, isCompact, action)
    }
}
