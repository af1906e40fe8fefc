/*
 * Shows chat history in a bottom sheet with two pages that only buttons can switch between: a list
 * page filtered by chips and a search page. Both pages hand their records to
 * ChatHistoryRecordList. It pairs each record with an entry from historyFlow by id. It asks for
 * more items through a trailing list item that is composed only when the end of the list is
 * reached. The view model's filter value is shared by both pages: it picks the list page's source
 * and narrows search results. The search query is held at sheet level, so closing the sheet or
 * cancelling the search can clear it. Search runs from an effect that restarts on every text
 * change, waits 300 ms and searches only if the text is still current.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionSheet
import unnamed.AgentSessionItemResponse as ChatRecord
import unnamed.ChatHistorySheetState as ChatHistoryState
import unnamed.FilterType
import unnamed.SheetTextSizes

@Composable
fun ChatHistorySheet(
    viewModel: ChatHistoryState,
    onRecordClick: (ChatRecord) -> Unit,
) {
    // The list state is remembered here, above the pager, so the list page reuses the same scroll
    // state each time the pager composes it again.
    val ctx = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Page 0 is the history list, page 1 the search page.
    val pagerState = rememberPagerState(0, pageCount = { 2 })
    // The query is hoisted so that dismissing the sheet and cancelling the search can both reset
    // it. TextFieldValue also carries the cursor and selection, not just the text.
    val query = remember { mutableStateOf(TextFieldValue()) }

    // On dismiss the sheet hides, clears the query and jumps to page 0 without animation, so the
    // next opening starts on the list. Swiping is off in the pager below, so pages change only
    // through the search button and the cancel button.
    ActionSheet(
        viewModel.toolbarVisible.value,
        true,
        onDismissRequest = {
            viewModel.toolbarVisible.value = false
            query.value = TextFieldValue()
            scope.launch { pagerState.scrollToPage(0) }
        },
        content = {
            HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
                if (page == 0) {
                    ChatHistoryListPage(
                        viewModel = viewModel,
                        context = ctx,
                        scope = scope,
                        listState = listState,
                        onRecordClick = onRecordClick,
                        onClose = { viewModel.toolbarVisible.value = false },
                        onPickAction = { scope.launch { pagerState.animateScrollToPage(1) } },
                    )
                } else {
                    // isSearching is true only while the pager's current page is 1. When the pager
                    // returns to page 0, the focus and search effects see false and do nothing;
                    // any results already loaded are not cleared here.
                    ChatHistorySearchPage(
                        viewModel = viewModel,
                        context = ctx,
                        scope = scope,
                        query = query,
                        isSearching = pagerState.currentPage == 1,
                        onRecordClick = onRecordClick,
                        onCancel = {
                            keyboardController?.hide()
                            query.value = TextFieldValue()
                            scope.launch { pagerState.animateScrollToPage(0) }
                        },
                    )
                }
            }
        },
    )
}

@Composable
fun ChatHistoryListPage(
    viewModel: ChatHistoryState,
    context: Context,
    scope: CoroutineScope,
    listState: LazyListState,
    onRecordClick: (ChatRecord) -> Unit,
    onClose: () -> Unit,
    onPickAction: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // The header centres the title and pins the close button to the start and the search
        // button to the end.
        Box(
            Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            ChatSheetIconButton(Modifier.align(Alignment.CenterStart), painterResource(R.drawable.ic_scan_close), onClick = onClose)
            Text(
                text = stringResource(R.string.chat_history_title),
                color = colorResource(R.color.push_detail_text),
                fontSize = SheetTextSizes.title,
                fontWeight = FontWeight.SemiBold,
            )
            Row(Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically) {
                ChatSheetIconButton(Modifier, painterResource(R.drawable.ic_template_search), onClick = onPickAction)
            }
        }
        Spacer(Modifier.height(16.dp))
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // There is one chip per FilterType entry. A tap writes viewModel.filter, which both
            // this page's data source and the search page's result filtering read.
            items(FilterType.entries) { type ->
                ChatHistoryFilterChip(
                    type = type,
                    context = context,
                    selected = viewModel.filter.value == type,
                    onClick = { viewModel.filter.value = type },
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        // STARRED shows newest pins first (pinnedItems holds them so). ALL keeps the order the items already have.
        val data = when (viewModel.filter.value) {
            FilterType.ALL -> viewModel.items.toList()
            FilterType.STARRED -> viewModel.pinnedItems.toList()
        }

        // hasMore is forced to false for STARRED, so the trailing loader never calls
        // loadMoreHistory there. The starred list shows only what pinnedItems already holds.
        ChatHistoryRecordList(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            list = data,
            showEmptyState = true,
            isLoadingFirst = viewModel.isRefreshing.value,
            hasMore = viewModel.filter.value == FilterType.ALL && viewModel.hasMore.value,
            isLoadingMore = viewModel.isLoadingMore.value,
            onLoadMore = { viewModel.loadMoreHistory() },
            viewModel = viewModel,
            context = context,
            scope = scope,
            listState = listState,
            onClick = onRecordClick,
        )
    }
}

@Composable
fun ChatHistoryRecordList(
    modifier: Modifier,
    list: List<ChatRecord>,
    showEmptyState: Boolean,
    isLoadingFirst: Boolean,
    hasMore: Boolean,
    isLoadingMore: Boolean,
    onLoadMore: suspend () -> Unit,
    viewModel: ChatHistoryState,
    context: Context,
    scope: CoroutineScope,
    listState: LazyListState = rememberLazyListState(),
    onClick: (ChatRecord) -> Unit,
) {
    // Entries come from historyFlow and start out empty. The id map is rebuilt only when that list
    // changes. A record with no matching entry gets null.
    val entries by viewModel.historyFlow.collectAsState(initial = emptyList())
    val entriesById = remember(entries) { entries.associateBy { it.id } }

    // The spinner replaces the list only when a first load is running and nothing is shown yet.
    // During a refresh over existing items, the items stay visible.
    if (isLoadingFirst && list.isEmpty()) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colorResource(R.color.push_detail_text),
                strokeWidth = 2.dp,
            )
        }
        return
    }

    // The empty message appears only for an empty STARRED list with showEmptyState set. An empty
    // ALL list or an empty search falls through to a LazyColumn whose only item is the trailing
    // loader.
    if (list.isEmpty() && !isLoadingFirst && !hasMore && !isLoadingMore && showEmptyState &&
        viewModel.filter.value == FilterType.STARRED
    ) {
        ChatHistoryEmptyState(modifier)
        return
    }

    LazyColumn(modifier.navigationBarsPadding(), state = listState) {
        // The pin and swipe actions get a closeSwipe callback and run in the caller's scope.
        // closeSwipe is awaited before the view model is called.
        items(list) { record ->
            ChatHistoryRow(
                record = record,
                entry = entriesById[record.id],
                context = context,
                onClick = { onClick(record) },
                onPin = { closeSwipe -> scope.launch { chatRecordClickCoroutine(closeSwipe, viewModel, record) } },
                onDelete = { closeSwipe -> scope.launch { chatRecordActionCoroutine(closeSwipe, viewModel, record) } },
            )
        }
        // This trailing item is composed lazily, so its effect first runs when the user scrolls to
        // the end. Being keyed on both flags makes it run again when a load finishes. For example,
        // hasMore true with loading false starts a load; loading true restarts the effect, which
        // then does nothing; loading false again starts the next page if the item is still
        // visible.
        item {
            LaunchedEffect(hasMore, isLoadingMore) {
                conditionalEffectCoroutine(hasMore, isLoadingMore, scope, onLoadMore)
            }
        }
    }
}

/**
 * Each menu action launches its view model call and closes the menu at once, without waiting for
 * the call to finish.
 */
@Composable
fun ChatHistoryRowMenu(
    expanded: Boolean,
    record: ChatRecord,
    viewModel: ChatHistoryState,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        ChatHistoryRowMenuItems(
            record = record,
            context = context,
            onRename = { title ->
                scope.launch { chatHistoryRenameCoroutine(viewModel, record, title) }
                onDismiss()
            },
            onTogglePin = {
                scope.launch { chatHistoryPinCoroutine(viewModel, record) }
                onDismiss()
            },
            onDelete = {
                scope.launch { chatHistoryDeleteCoroutine(viewModel, record) }
                onDismiss()
            },
        )
    }
}

@Composable
fun ChatHistorySearchPage(
    viewModel: ChatHistoryState,
    context: Context,
    scope: CoroutineScope,
    query: MutableState<TextFieldValue>,
    isSearching: Boolean,
    onRecordClick: (ChatRecord) -> Unit,
    onCancel: () -> Unit,
) {
    // The text is trimmed, so a query of only spaces, such as "   ", counts as empty and shows no
    // results.
    val searchText = query.value.text.trim()
    val results = if (searchText.isEmpty()) {
        emptyList()
    } else {
        when (viewModel.filter.value) {
            FilterType.ALL -> viewModel.searchResults.toList()
            // Under STARRED, results are narrowed on the client side to pinned records. The search
            // request itself is the same for both filters.
            FilterType.STARRED -> viewModel.searchResults.filter { it.isPinned }
        }
    }

    Column(Modifier.fillMaxSize()) {
        val focusRequester = remember { FocusRequester() }
        // Focus the search field shortly after the page becomes active.
        LaunchedEffect(isSearching) {
            if (isSearching) {
                // If isSearching turns false within 200 ms, the effect is cancelled during the
                // delay and focus is not requested.
                delay(200L)
                focusRequester.requestFocus()
            }
        }

        // Every change to the trimmed text cancels the running effect and starts a new one. This
        // is what lets the delay inside chatHistorySearchCoroutine act as a debounce.
        LaunchedEffect(isSearching, searchText) {
            chatHistorySearchCoroutine(isSearching, searchText, viewModel, query)
        }

        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The field writes back the untrimmed value, so trimming happens only when the text is
            // read.
            ChatHistorySearchBar(
                Modifier.weight(1f),
                query.value,
                { query.value = it },
                focusRequester,
            )
            Spacer(Modifier.width(12.dp))
            ChatSheetIconButton(Modifier, painterResource(R.drawable.ic_scan_close), onClick = onCancel)
        }
        Spacer(Modifier.height(16.dp))

        ChatHistoryRecordList(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            list = results,
            showEmptyState = false,
            isLoadingFirst = searchText.isNotEmpty() && viewModel.isSearching.value,
            hasMore = searchText.isNotEmpty() && viewModel.searchHasMore.value,
            isLoadingMore = searchText.isNotEmpty() && viewModel.isSearchLoadingMore.value,
            onLoadMore = {
                if (searchText.isNotEmpty()) {
                    // searchText is captured from the composition that built this lambda, so the
                    // guard checks the text of that composition.
                    viewModel.loadMoreSearch()
                }
            },
            viewModel = viewModel,
            context = context,
            scope = scope,
            onClick = onRecordClick,
        )
        // The spacer takes the keyboard inset's height at the bottom of the column, so the
        // weighted list above it shrinks rather than sitting under the keyboard.
        Spacer(Modifier.imePadding())
    }
}

/**
 * Used only when the starred list on the list page is empty: a heading followed by a hint.
 */
@Composable
fun ChatHistoryEmptyState(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
    ) {
        Spacer(Modifier.height(39.dp))
        Text(
            text = stringResource(R.string.chat_history_starred_empty),
            color = colorResource(R.color.text_secondary),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.chat_history_starred_empty_hint),
            color = colorResource(R.color.ring_status_idle),
            fontSize = 14.sp,
        )
    }
}

// ── State helpers ────────────────────────────────────────────────────────────

/** Closes the swipe actions of a row, then toggles the record's pinned state. */
private suspend inline fun chatRecordClickCoroutine(
    crossinline dispatchAction: suspend () -> Unit,
    viewModel: ChatHistoryState,
    record: ChatRecord,
) {
    dispatchAction()
    viewModel.togglePin(record)
}

/** Closes the swipe actions of a row, then deletes the record. */
private suspend inline fun chatRecordActionCoroutine(
    crossinline dispatchAction: suspend () -> Unit,
    viewModel: ChatHistoryState,
    record: ChatRecord,
) {
    dispatchAction()
    viewModel.generateTitleIfNeeded(record)
}

/** Launches [effect] when more items exist and none are being loaded yet. */
private suspend inline fun conditionalEffectCoroutine(
    condition: Boolean,
    isLoadingMore: Boolean,
    scope: CoroutineScope,
    crossinline effect: suspend () -> Unit,
) {
    // The load is launched in the outer scope, not the effect's own. Restarting the effect, or the
    // trailing item leaving composition, therefore does not cancel a load already in progress.
    if (condition && !isLoadingMore) {
        scope.launch { actionBlockCoroutine { effect() } }
    }
}

/**
 * Only invokes body. Being inline, it adds no coroutine or frame of its own.
 */
private suspend inline fun actionBlockCoroutine(
    crossinline body: suspend () -> Unit,
) {
    body()
}

private val chatHistoryRenameCoroutine: suspend (ChatHistoryState, ChatRecord, String) -> Unit =
    { viewModel, record, text ->
        viewModel.renameItem(record, text)
    }

private val chatHistoryPinCoroutine: suspend (ChatHistoryState, ChatRecord) -> Unit =
    { viewModel, record ->
        viewModel.togglePin(record)
    }

private val chatHistoryDeleteCoroutine: suspend (ChatHistoryState, ChatRecord) -> Unit =
    { viewModel, record ->
        viewModel.generateTitleIfNeeded(record)
    }

/** Debounced search: only runs if the query is still current after the delay. */
private suspend fun chatHistorySearchCoroutine(
    isSearching: Boolean,
    query: String,
    viewModel: ChatHistoryState,
    currentQuery: State<TextFieldValue>,
) {
    // When the search page is not active, nothing is searched or cleared.
    if (!isSearching) return
    // An empty query clears the search right away, with no delay.
    if (query.isEmpty()) {
        viewModel.clearSearch()
        return
    }
    // If the text changes within 300 ms, this coroutine is cancelled during the delay. Typing "ab"
    // then "abc" quickly therefore searches only "abc". The comparison below checks the text again
    // before searching.
    delay(300L)
    if (query == currentQuery.value.text.trim()) {
        viewModel.search(query)
    }
}
