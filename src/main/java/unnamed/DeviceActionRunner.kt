/*
 * Runs a favorite action when invoked, choosing what to open from the kind of the action's target.
 * A ring, an ask screen, a note item or a tag is opened through the navigator. Each branch that
 * opens its target also stores a FAVORITE status for that target in the shared state. Only the
 * ring branch runs inside a coroutine.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class DeviceActionRunner(
    private val action: FavItem,
    private val state: MutableState<ActionStatus?>,
    private val events: SidebarNavigator,
    private val items: List<TopicRecord>,
    private val context: Context,
    private val host: NoteViewModel2,
    private val tags: SnapshotStateList<TagInfo>,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        val target = this.action.target
        when (target.kind) {
            ActionKind.RING -> {
                // The drawer reset, the ring selection and the status write all run in the
                // launched coroutine, so the status may be set after invoke has returned.
                scope.launch {
                    host.resetDrawer()
                    events.selectRing(target)
                    state.value = ActionStatus(target, ActionPhase.FAVORITE)
                }
            }
            ActionKind.NOTE -> {
                val key = target.key
                val item = items.firstOrNull { it.id == key }
                // A note id not found in items shows an error toast and resets the drawer, and the
                // status is left unchanged.
                if (item == null) {
                    ToastUtils.showToastResource(context, 2132020141)
                    host.resetDrawer()
                } else {
                    state.value = ActionStatus(target, ActionPhase.FAVORITE)
                    events.selectItem(ListItem.KeyedItem(item))
                }
            }
            ActionKind.ASK -> {
                val key = target.key
                state.value = ActionStatus(target, ActionPhase.FAVORITE)
                events.openAsk(key)
            }
            ActionKind.TAG -> {
                val allTags = tags.map { it.tag }
                // Tries an exact tag match first, then a match after normalizeTag is applied to
                // both sides.
                val matchedTag = if (target.kind == ActionKind.TAG) {
                    target.key.let { key -> allTags.firstOrNull { it == key } }
                       ?: allTags.firstOrNull { normalizeTag(it) == target.normalizedKey() }
                } else null
                // When nothing matches, the raw key is still selected as the tag.
                val selectedTag = matchedTag ?: target.key
                state.value = ActionStatus(target, ActionPhase.FAVORITE)
                events.selectItem(ListItem.TagItem(selectedTag))
            }
        }
    }
}
