/*
 * Builds a tall sheet for picking a speaker, with a header holding a leading action and a confirm
 * button, a search row with a sort-order selector, and a lazy list of speakers. The pending pick
 * starts from the shared completion source and is reset whenever that value or the task request
 * changes. The confirm button is enabled only while the pick differs from the committed id.
 * Speakers come from a derived state over the search text, controller and sort order. In alphabet
 * mode with search text, recent speakers come first, the rest are grouped by initial, and
 * sectionStarts maps each initial to a list index for the letter column.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

@Composable
fun SpeakerListContent(
    sharedState: TaskCompletionCallback,
    context: Context,
    coroutineScope: CoroutineScope,
    controller: AudioSectionController,
    speakerSelector: AudioContactEditorState
) {

    // Both are delegated reads, so a change to either state recomposes this function.
    val selectedSpeakerId by sharedState.completionSource
    val playbackRequested by sharedState.taskRequest
    // Keyed on both values, so a new committed id or a new request discards the local pick and
    // starts again from the committed id.
    val selectedSpeaker = remember(selectedSpeakerId, playbackRequested) {
        mutableStateOf(selectedSpeakerId)
    }
    // The search text is cleared each time the task request changes.
    val searchInput = remember(playbackRequested) { mutableStateOf(TextFieldValue("")) }
    // The collected settings serve only as the key that recomputes sortOrder; the initial value is
    // the current settings, read synchronously.
    val speakerList by AppContainer.getInstance(context)
        .userSettings
        .collectAsState(AppContainerHolder.Factory.getInstance(context).currentUserSettings())

    // Re-reads the SPEAKER_SORT setting, with "frequency" as the fallback key, each time the
    // collected settings emit a new value.
    val sortOrder = remember(speakerList) {
        val sortOrderValue = AppContainerHolder.Factory
            .getInstance(context)
            .getSettingString(FeatureFlag.SPEAKER_SORT, "frequency")
        SortOrder.fromKey(sortOrderValue)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.94f)
            .clip(AppTheme.shapes.sheet)
            .background(colorResource(2131099768)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DragHandle()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 16.dp)
        ) {
            // Handlers are remembered so they keep their identity across recompositions unless
            // their inputs change.
            val leadingClick = remember(coroutineScope, sharedState) {
                LeadingIconClick(coroutineScope, sharedState)
            }
            IconActionButton(
                modifier = Modifier.align(Alignment.CenterStart),
                painter = painterResource(2131231182),
                onClick = leadingClick
            )
            Text(
                text = stringResource(2132018519),
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(2131100945),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Drives both the button's enabled flag and its animated background color.
            val selectionChanged = selectedSpeaker.value != selectedSpeakerId
            val confirmColor by animateColorAsState(
                if (selectionChanged) colorResource(2131099779) else colorResource(2131099923)
            )
            // selectedSpeaker is a new state object whenever the keys of its remember change, so
            // this handler is rebuilt at the same time.
            val confirmClick = remember(coroutineScope, sharedState, selectedSpeaker) {
                ConfirmSpeakerClick(coroutineScope, sharedState, selectedSpeaker)
            }
            IconActionButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                painter = painterResource(2131231223),
                enabled = selectionChanged,
                tint = colorResource(2131100965),
                backgroundColor = confirmColor,
                onClick = confirmClick
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val searchChange = remember(searchInput) { SearchInputChange(searchInput) }
            SpeakerInputField(
                modifier = Modifier.weight(1f),
                value = searchInput.value,
                onValueChange = searchChange
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The handler gets only the context; the displayed sortOrder changes only through the
            // settings key above.
            val sortOrderChange = remember(context) { SortOrderChange(context) }
            SortOrderSelector(sortOrder = sortOrder, onSortOrderChange = sortOrderChange)
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Keyed on sortOrder only; any snapshot state read inside the derived calculation triggers
        // recomputation without a new key.
        val sortedSpeakers = remember(sortOrder) {
            derivedStateOf(SortedSpeakers(searchInput, controller, sortOrder))
        }
        // A var because alphabet mode replaces it with the regrouped order below.
        var displayedSpeakers = sortedSpeakers.value

        // Grouping needs both ALPHABET order and a search text that passes
        // StringUtils2.isNotEmpty. Otherwise the derived list is shown as is.
        val shouldShowAlphabet =
            sortOrder == SortOrder.ALPHABET &&
                    StringUtils2.isNotEmpty(searchInput.value.text)

        val recentSpeakers = if (shouldShowAlphabet) {
            displayedSpeakers.filter { it.isRecent }
        } else emptyList()

        // This map's iteration order sets both the list order of the groups and the order of the
        // letter column.
        val initialsMap = if (shouldShowAlphabet) {
            displayedSpeakers
                .filter { !it.isRecent }
                .groupByInitial()
        } else emptyMap()

        if (shouldShowAlphabet) {
            // Recent speakers first, then each initial's group in map order, so list indices line
            // up with sectionStarts.
            displayedSpeakers = recentSpeakers + initialsMap.values.flatten()
        }

        val listState = rememberLazyListState()

        // List position of the first entry of each initial's group.
        val sectionStarts = remember(initialsMap, recentSpeakers) {
            // The offsets 2 and 1 count rows beyond the speakers themselves, so they must match
            // what SpeakerListItems emits. For example, with 3 recent speakers, group A of 2 and
            // group B of 4, A starts at 5 and B at 5 + 2 + 1 = 8.
            var position = recentSpeakers.size + 2
            val starts = ArrayList<Pair<String, Int>>(initialsMap.size)
            for ((initial, speakers) in initialsMap) {
                starts.add(Pair(initial, position))
                position += speakers.size + 1
            }
            starts
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // The wider end padding leaves room for the 40 dp letter column drawn over the list.
            val endPadding = if (shouldShowAlphabet) 40.dp else 16.dp
            // remember compares keys with equals, so the list keys invalidate only when their
            // contents change, not when filtering yields a new list instance.
            val listItems = remember(
                coroutineScope,
                selectedSpeaker,
                speakerSelector,
                context,
                controller,
                displayedSpeakers,
                shouldShowAlphabet,
                recentSpeakers
            ) {
                SpeakerListItems(
                    displayedSpeakers,
                    coroutineScope,
                    selectedSpeaker,
                    speakerSelector,
                    context,
                    controller,
                    shouldShowAlphabet,
                    recentSpeakers
                )
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(start = 16.dp, end = endPadding),
                content = listItems
            )

            // Shown only in alphabet mode, vertically centered at the end edge of the list box.
            if (shouldShowAlphabet) {
                Column(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each letter scrolls to its group's start index. The first and last letters
                    // get 24 dp of top and bottom padding respectively.
                    sectionStarts.forEachIndexed { index, (initial, position) ->
                        val scrollClick = remember(coroutineScope, listState, position) {
                            // Keyed on position, so a letter whose group start shifts gets a new
                            // scroll target.
                            ScrollToSectionClick(position, coroutineScope, listState)
                        }
                        Text(
                            text = initial,
                            modifier = Modifier
                                .width(40.dp)
                                .clickable(onClick = scrollClick)
                                .padding(
                                    top = if (index == 0) 24.dp else 0.dp,
                                    bottom = if (index == sectionStarts.lastIndex) 24.dp else 0.dp
                                ),
                            color = colorResource(2131099922),
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 12.sp
                        )
                    }
                }
            }
        }
    }

}
