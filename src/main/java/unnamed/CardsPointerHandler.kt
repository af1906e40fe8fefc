/*
 * Feeds the cards page's pointer input into PointerEventAwaiter.awaitEvent, building a new
 * CardsRefreshBlock from the four constructor values each time invoke runs; the other arguments
 * are fixed as two nulls and 7.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import com.lorleto.prirelia.common.ui.todo.TodoViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 卡片页的指针输入处理。
 */
class CardsPointerHandler(
    private val cards: DrawerStateHolder<TodoRecord>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: TodoViewModel,
    private val card: TodoCardModel,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        PointerEventAwaiter.awaitEvent(this, null, null, CardsRefreshBlock(cards, coroutineScope, viewModel, card), 7)
    }
}
