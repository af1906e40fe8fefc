package unnamed

import androidx.compose.runtime.Composer
import androidx.glance.appwidget.lazy.LazyItemScope

class TodoItemContent
(
    private val todos: List<TodoRecord>,
    private val snapshot: TodoWidgetSnapshot,
    private val width: Float
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        s: LazyItemScope,
        position: Int,
        composer: Composer,
        line: Int
    ) {
        // Collect change flags for the parameters not already known to the caller
        var invoked = line
        if ((line and 6) == 0) {
            invoked = (if (composer.hasInstanceChanged(s)) 4 else 2) or line
        }
        if ((line and 0x30) == 0) {
            invoked = invoked or (if (composer.hasIntChanged(position)) 32 else 16)
        }

        // 0x93 keeps bits 0, 1, 4 and 7. The result is 146 only when bit 0 is clear and 2 (scope
        // unchanged), 16 (position unchanged) and the caller's 128 are all set.
        if ((invoked and 0x93) == 146 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val todo = todos[position]
            composer.startReplaceGroup(1534606148)
            TodoLauncherUi.TodoCardItem(todo, snapshot.now, width, composer, 0)
            composer.endReplaceGroup()
        }
    }
}
