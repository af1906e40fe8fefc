package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import com.lorleto.prirelia.R

/**
 * Stacks a full-size Row holding a back-arrow icon on top of a full-size Box holding the title, so
 * the title stays centered across the whole 60 dp bar whatever the icon's width.
 */
@Composable
private fun TodoHistoryHint(
    text: String,
    onClickDelete: () -> Unit,
) {
    Box(
        Modifier
            .height(60.dp)
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
    ) {
        Row(
            Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ClickableIcon(
                painter = painterResource(R.drawable.ic_arrow_back),
                onClick = onClickDelete,
            )
            // The weighted spacer takes all space left in the Row, which keeps the icon at the
            // start edge.
            Spacer(Modifier.weight(1f))
        }

        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text,
                color = colorResource(R.color.text_primary),
                fontSize = AppTheme.fontSize.title,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}


@Composable
fun TodoHistoryPage(
    viewModel: TodoHistoryViewModel,
    onItemClick: (TodoCardModel) -> Unit,
    onTodoClick: (TodoItem2) -> Unit,
    onNavigateUp: () -> Unit,
) {
    val context = LocalContext.current
    // This scope is tied to the page's composition, so coroutines launched from click handlers are
    // cancelled when the page leaves it. The slot assignment below runs on every recomposition and
    // replaces the entry each time, capturing this context and scope.
    val scope = rememberCoroutineScope()

    // Content shown for a single todo opened from the history page
    LocalTodoSlots.current.slots["todo_History"] = {
        TodoHistoryList(
            context = context,
            loadDetail = { todo -> viewModel.todoCache[todo.id] },
            onExpand = { },
            onSave = { todo ->
                viewModel.saveTodoList(listOf(todo))
                viewModel.syncTodoList()
            },
            onRestore = { todo ->
                viewModel.saveTodos(listOf(todo))
                viewModel.syncTodoList()
            },
            onCompleteChange = { todo, isComplete ->
                scope.launch {
                    viewModel.changeComplete(todo, isComplete)
                    // The sync runs in the same coroutine, after changeComplete.
                    viewModel.syncTodoList()
                }
            },
            onMoveToCard = { todo, card ->
                scope.launch {
                    viewModel.cardManager.moveTodoToCard(todo, card)
                }
            },
            onTodoClick = onTodoClick,
        )
    }

    // The bar and spacers take fixed heights, and the LazyColumn's weight(1f) gives the list all
    // remaining height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.page_background), RectangleShape),
    ) {
        Spacer(Modifier.height(12.dp))

        Box(
            Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 16.dp),
        ) {
            // The bar is 44 dp high with only horizontal padding, so fillMaxHeight with
            // aspectRatio(1f) makes a 44 by 44 dp square, which the clip turns into a circle
            // before the background is drawn.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .background(colorResource(R.color.button_background), RectangleShape)
                    .clickable { onNavigateUp() }
                    .align(Alignment.CenterStart),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.icon_tint),
                )
            }

            // The title box fills the whole bar, so the title is centered on the full width and
            // not on the space beside the button.
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    stringResource(R.string.menu_todo_history),
                    color = colorResource(R.color.text_primary),
                    fontSize = AppTheme.fontSize.title,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }

        Spacer(Modifier.height(12.dp))

        var todoList = viewModel.todoList

        val editMenu = remember { mutableStateOf(true) }

        // This single state object goes to every card header as its rename-dialog flag.
        val showEditMenu = remember { mutableStateOf(false) }

        var cardList = viewModel.cardList

        val listState = rememberLazyListState()

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = listState,
            contentPadding = PaddingValues(horizontal = 12.dp),
        ) {
            // The key "inbox_header" is looked up later among the visible items. When the inbox is
            // empty, the header itself closes the section with rounded corners.
            item(key = "inbox_header") {
                TodoHistoryRow(isTrendline = todoList.isEmpty()) {
                    InboxHeader(todoCount = todoList.size)
                }
            }

            // Collapsed shows at most three todos
            val shownTodos = if (editMenu.value) todoList.take(3) else todoList
            items(shownTodos.size) { index ->
                val todo = shownTodos[index]
                TodoHistoryRow(isTrendline = index == shownTodos.lastIndex && todoList.size <= 3) {
                    TodoItemRow(
                        todo = todo,
                        onToggleComplete = {
                            scope.launch {
                                viewModel.changeComplete(todo, !todo.isCompleted)
                                viewModel.syncTodoList()
                            }
                        },
                    )
                }
            }

            if (todoList.size > 3) {
                item {
                    TodoHistoryRow(isTrendline = true) {
                        ShowMoreButton(
                            expanded = !editMenu.value,
                            onClick = {
                                editMenu.value = !editMenu.value
                                val headerIndex: Int? = if (editMenu.value) 0 else null
                                if (headerIndex != null) {
                                    // Scrolling happens only when collapsing, because headerIndex
                                    // is null after expanding.
                                    scope.launch {
                                        // Wait until the collapsed list has been laid out
                                        withTimeoutOrNull(500L) {
                                            snapshotFlow { listState.layoutInfo.totalItemsCount }.first { count ->
                                                val todoItems = Math.min(todoList.size, 3) + 1 + (if (todoList.size > 3) 1 else 0)
                                                var cardItems = 0
                                                for (card in cardList) {
                                                    cardItems += card.list.size + 2
                                                }
                                                count == todoItems + cardItems + 1
                                            }
                                        }
                                        val header = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == "inbox_header" }
                                        // Scrolls only when the header isn't visible or isn't
                                        // flush with the top of the list.
                                        if (header == null || header.offset != 0) {
                                            listState.scrollToItem(headerIndex, 0)
                                        }
                                    }
                                }
                            },
                        )
                    }
                }
            }

            cardList.forEach { card ->
                item {
                    TodoHistoryRow(isTrendline = false) {
                        TodoCardHeader(
                            card = card,
                            showRenameDialog = showEditMenu,
                            onClick = { onItemClick(card) },
                            onRename = { name: String? ->
                                scope.launch {
                                    if (!name.isNullOrEmpty()) {
                                        card.list.forEach { it.setGroupName(name) }
                                        viewModel.todoRepository.updateTodos(card.list, false)
                                    }
                                    viewModel.syncTodoList()
                                }
                            },
                        )
                    }
                }
                items(card.list.size) { index ->
                    val todo = card.list[index]
                    TodoHistoryRow(isTrendline = false) {
                        CardTodoItemRow(
                            todo = todo,
                            onCompleteChange = { isComplete ->
                                scope.launch {
                                    viewModel.changeComplete(todo, isComplete)
                                    viewModel.syncTodoList()
                                }
                            },
                        )
                    }
                }
                // The empty footer row only closes the card: rounded bottom corners and 12 dp
                // bottom padding.
                item {
                    TodoHistoryRow(isTrendline = true) { }
                }
            }

            item {
                // This trailing spacer is the final "+ 1" counted in the collapse check above.
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}


/**
 * Wraps one lazy item in the card background. The clip is applied before the background, so the
 * rounded bottom corners shape the painted area. Padding comes after the background, so it sits
 * inside the card: a middle row gets 4 dp above and below, and a closing row gets 4 dp above and
 * 12 dp below. The LazyItemScope receiver is needed for animateItem, which animates the row when
 * it appears, disappears or moves, for example when the inbox expands or collapses.
 */
@Composable
private inline fun LazyItemScope.TodoHistoryRow(
    isTrendline: Boolean,
    content: @Composable () -> Unit,
) {
    var modifier = Modifier.fillMaxWidth()
    if (isTrendline) {
        val radius = AppTheme.dimens.cornerRadius
        modifier = modifier.clip(RoundedCornerShape(bottomEnd = radius, bottomStart = radius))
    }
    Box(
        modifier
            .background(todoCardBackground(), RectangleShape)
            .padding(horizontal = 12.dp)
            .padding(top = 4.dp)
            .padding(bottom = if (isTrendline) 12.dp else 4.dp)
            .animateItem(),
    ) {
        content()
    }
}
