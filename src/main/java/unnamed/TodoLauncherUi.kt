package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import com.lorleto.prirelia.common.ui.todo.CalendarActivity
import java.util.TreeSet
import kotlin.math.max
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.lorleto.prirelia.R

object TodoLauncherUi {

    val TODO_ID_KEY = ActionArgs.Key<String>("todoId")
    val TODO_UID_KEY = ActionArgs.Key<String>("todoUid")
    /**
     * These two arguments go with every CalendarActivity launch here: open page 1 and expand the
     * inbox.
     */
    val INITIAL_PAGE_KEY = ActionArgs.Key<Int>("initialPage")
    val EXPAND_INBOX_KEY = ActionArgs.Key<Boolean>("expandInbox")
    val WIDGET_CONFIG = TodoWidgetConfig()

    fun TodoCardsRow(snapshot: TodoWidgetSnapshot, index: Int, composer: Composer, changed: Int) {
        val data = snapshot.data
        val active = composer.beginRestartGroup(-1106632951)
        // Each argument ORs a mark into the caller's flags: 4 or 2 for snapshot changed or not,
        // and 32 or 16 for index.
        var dirty = (if (active.hasChanged(snapshot)) 4 else 2) or changed
        dirty = dirty or (if (active.hasIntChanged(index)) 32 else 16)
        // The second argument is false only when snapshot and index are both marked unchanged and
        // bit 0 is clear.
        if (active.shouldCompose(dirty and 1, (dirty and 0x13) != 18)) {
            val context = active.readLocal(WidgetLocals.context) as Context
            val size = (active.readLocal(WidgetLocals.size) as PackedSize).packed
            val adjustedFontScale = context.resources.configuration.fontScale
            val result = TodoWidgetData.buildWidgetData(data, snapshot.selection, snapshot.now)
            val todos = result.todos
            // Height left for rows once the fixed parts of the widget are taken off
            var remainingHeight = PackedSize.heightOf(size) -
                TodoWidgetData.minWidgetWidth(adjustedFontScale) - 1.0f - 8.0f - 16.0f
            val visibleTodos = todos.take(12).takeWhile { todo ->
                remainingHeight -= TodoWidgetData.toTodoSpec(adjustedFontScale, todo.date != null) + 8.0f
                remainingHeight >= 0.0f
            }
            val currentTodos = todos.take((visibleTodos.size + 3).coerceIn(3, 12))
            val ids = currentTodos.map { it.id }
            val keyHash = TodoKeyHash
            val usedKeys = mutableSetOf<Long>()
            val keys = LinkedHashMap<String, Long>()
            // Non-negative item keys, probing forward until each one is unique
            for (id in ids.toCollection(TreeSet())) {
                // TreeSet order is sorted and drops duplicate ids, so colliding ids get the same
                // keys on every run. And-ing with Long.MAX_VALUE clears the sign bit.
                var key = keyHash(id) and Long.MAX_VALUE
                while (!usedKeys.add(key)) {
                    // On a collision the key steps up by one; Long.MAX_VALUE + 1 overflows to
                    // Long.MIN_VALUE, which the mask turns into 0.
                    key = (key + 1L) and Long.MAX_VALUE
                }
                keys[id] = key
            }

            // With no uid the launch targets LauncherActivity with no arguments; otherwise it
            // targets CalendarActivity.
            val idSpec = if (data.uid == null) {
                ActivityLaunch(LauncherActivity::class.java, actionArgsOf())
            } else {
                ActivityLaunch(
                    CalendarActivity::class.java,
                    actionArgsOf(
                        ActionArgs.Entry(INITIAL_PAGE_KEY, 1),
                        ActionArgs.Entry(EXPAND_INBOX_KEY, true)
                    )
                )
            }
            ContentLayout(
                roundCorners(withBackground(fillAll(Modifier), WidgetColors.background), 22.0f),
                0,
                0,
                wrapContent(
                    -89501485,
                    true,
                    ResultsContent(
                        adjustedFontScale,
                        idSpec,
                        snapshot,
                        result,
                        size,
                        currentTodos,
                        keys,
                        context,
                        index
                    ),
                    active
                ),
                active,
                3072,
                6
            )
        } else {
            active.skipGroup()
        }
        // The restart block keeps snapshot, index and flags so this group can re-run alone.
        // Nothing is stored when finishRestartGroup returns null.
        active.finishRestartGroup()?.restartBlock = TodoCardsRowRestart(snapshot, index, changed)
    }

    fun TodoCardItem(
        todo: TodoRecord,
        now: Long,
        widthDp: Float,
        composer: Composer,
        changed: Int
    ) {
        val active = composer.beginRestartGroup(-388217460)
        val dirty = changed or
            (if (active.hasChanged(todo)) 4 else 2) or
            (if (active.hasLongChanged(now)) 32 else 16) or
            (if (active.hasFloatChanged(widthDp)) 256 else 128)
        if (active.shouldCompose(dirty and 1, (dirty and 0x93) != 146)) {
            val context = active.readLocal(WidgetLocals.context) as Context
            val colorSpec = ColorSpec(R.color.check)
            val height = TodoWidgetData.toTodoSpec(widthDp, todo.date != null)
            // The icon is never smaller than 24, even when the dateless spec is.
            val iconSize = max(24.0f, TodoWidgetData.toTodoSpec(widthDp, false))
            val idSpec = ActivityLaunch(
                CalendarActivity::class.java,
                actionArgsOf(
                    ActionArgs.Entry(INITIAL_PAGE_KEY, 1),
                    ActionArgs.Entry(EXPAND_INBOX_KEY, true)
                )
            )

            IconAndText(
                paddedBy(
                    clickAction(fixedHeight(fillWidth(Modifier), 8.0f + height), idSpec),
                    16.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                ),
                0,
                0,
                wrapContent(
                    -1353548560,
                    true,
                    TodoCardItemContent(
                        iconSize,
                        todo,
                        height,
                        context,
                        colorSpec,
                        widthDp,
                        now
                    ),
                    active
                ),
                active,
                3072,
                2
            )
        } else {
            active.skipGroup()
        }
        active.finishRestartGroup()?.restartBlock = TodoCardItemRestart(todo, now, widthDp, changed)
    }
}
