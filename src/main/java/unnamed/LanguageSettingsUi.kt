/*
 * Holds text-cleanup patterns, two shared flags and two composables: one builds the
 * published-notes grid, the other draws a status row. The grid composable filters the view model's
 * notes by the filter's ordinal and groups them into day sections keyed by start-of-day
 * milliseconds. It also computes today's and yesterday's start, then passes all of it to a
 * remembered PublishedGridContent rendered by PublishedGrid. The grid scrolls back to the top
 * whenever the refresh value or the filter changes.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.draw.scale

object LanguageSettingsUi {
    @JvmField
    var stateFlag = false

    /**
     * Starts false, and collectors get the current value as soon as they subscribe.
     */
    val isProcessing = MutableStateFlow(false)

    /**
     * Matches one character at a time from U+200B, U+200C, U+200D, U+2060 and U+FEFF, so each
     * occurrence is a separate match.
     */
    val zeroWidthRegex = Regex("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")
    /**
     * Matches runs of tab, vertical tab and form feed only, so three tabs in a row form one match;
     * spaces, \r and \n are excluded.
     */
    val whitespaceControlPattern = Regex("[\\t\\u000B\\u000C]+")
    /**
     * Matches three or more consecutive \n: "a\n\n\n\nb" gives one match covering all four, but
     * \r\n line breaks never match because each \r breaks the run.
     */
    val excessNewlinesPattern = Regex("\\n{3,}")

    val showUnfiledIntroDialogKey = er3("SHOW_UN_FILED_INTRO_DIALOG")

    val halfFraction = 0.5f

    @Composable
    fun PublishedLayoutGrid(
        vm: NoteViewModel,
        sortOrder: NoteSortOrder,
        dragDropState: DragHolder,
        onNoteClick: (NoteEvent) -> Unit
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val notes = vm.notes
        val query = vm.query
        val reorderableGridState = rememberReorderableGridState()
        val refreshState = vm.refreshFlow.collectAsState()
        val toggleState = remember { mutableStateOf(false) }

        val value = vm.filter.value

        // 0: every note, 1: only "note" sources, 2: everything except "note" sources
        val filteredList = notes.filter { note ->
            when (value.ordinal) {
                0 -> true
                1 -> note.sourceType == "note"
                2 -> note.sourceType != "note"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Notes without a date fall into today's section
        val now = Date()
        val zoneId = TimeZone.getDefault()
        val noteDate = NoteDateResolver(zoneId)
        // groupBy keeps each day in the order it first appears in filteredList, so sections follow
        // the notes' order rather than date order; notes at 23:59 and 00:01 fall into different
        // sections.
        val sections = filteredList.groupBy { note ->
            startOfDayMillis(noteDate(note) ?: now, zoneId)
        }.map { (dayStart, dayNotes) ->
            DaySection(dayStart, dayNotes)
        }

        val startOfDay = startOfDayMillis(Date(), TimeZone.getDefault())
        // One millisecond before today's start lies inside yesterday, so this yields yesterday's
        // start even when that day was not 24 hours long.
        val startOfYesterday = startOfDayMillis(
            Date(startOfDay - 1L),
            TimeZone.getDefault()
        )

        // Each change to either key cancels and restarts the effect, so the grid jumps to its
        // first item; any failure is printed rather than rethrown.
        LaunchedEffect(refreshState.value, value) {
            try {
                reorderableGridState.scrollToItem(0, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val modifier = cpo.a(
            androidx.compose.foundation.layout.b.e(Modifier, 1f),
            DragHolderConnection(dragDropState)
        )
        val topPadding = dragDropState.topOffset.value
        val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        // Top padding follows the drag holder's offset, and the bottom adds 20dp beyond the
        // navigation-bar inset.
        val contentPadding = PaddingValues(top = topPadding, bottom = bottomInset + 20.dp)

        // The content lambda is rebuilt only when a key changes; toggleState need not be a key
        // because remember returns the same state object on every recomposition.
        val gridContent = remember(
            filteredList,
            dragDropState,
            vm,
            sections,
            startOfDay,
            context,
            startOfYesterday,
            query,
            scope,
            notes,
            value.ordinal
        ) {
            PublishedGridContent(
                filteredList,
                sections,
                dragDropState,
                vm,
                startOfDay,
                context,
                startOfYesterday,
                query,
                scope,
                toggleState,
                notes,
                value
            )
        }
        PublishedGrid(modifier, reorderableGridState, contentPadding, content = gridContent)
    }

    // Composable para mostrar el estado
    @Composable
    fun drawStatusRow(
        badge: StatusBadge,
        type: RowStatus?,
        rot: Float?,
        res: Int?,
        title: String,
        card: Int?,
        tint: Color = colorResource(2131099755)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(bottom = 8.dp),
        ) {
            // The leading icon and its 4dp gap appear only when res is non-null.
            if (res != null) {
                Box(
                    modifier = androidx.compose.foundation.layout.b.n(Modifier, 18.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(res),
                        contentDescription = null,
                        modifier = androidx.compose.foundation.layout.b.n(Modifier, 18.dp),
                        tint = tint
                    )
                }
                Spacer(modifier = androidx.compose.foundation.layout.b.r(Modifier, 4.dp))
            }

            StatusBadgeView.Badge(badge)

            Text(
                text = title,
                color = tint,
                fontSize = appDimens.labelTextSize,
                fontWeight = FontWeight.Medium
            )

            // Takes the Row's leftover width, pushing the trailing icon to the far end.
            Spacer(modifier = Modifier.weight(1f))
            var ringRotation = 1f
            // Enlarged gives a scale of 1.32 and the other types 1; a null type gives no icon
            // unless card supplies one.
            val (icon, rotation) = when (type) {
                is RowStatus.Enlarged -> 2131231272 to 1.32f
                is RowStatus.Standard -> 2131231275 to ringRotation
                is RowStatus.Alternate -> 2131231261 to ringRotation
                else -> null to ringRotation
            }
            var useId = icon
            var useRotation = rotation
            // card replaces the type's icon, and rot replaces the scale. If card is set without
            // rot, the scale falls back to 1, so Enlarged plus a card draws at 1, while Enlarged
            // alone draws at 1.32.
            if (card != null) {
                useId = card
            }
            if (rot != null) {
                useRotation = rot
            } else if (card != null) {
                useRotation = 1f
            }

            if (useId != null) {
                // Only the Enlarged icon id gets a 16dp box; every other id gets 18dp. The scale
                // applies after sizing, so 16dp at 1.32 draws about 21dp while still taking 16dp
                // of layout.
                Icon(
                    painter = painterResource(useId),
                    contentDescription = null,
                    modifier = Modifier
                        .then(
                            (androidx.compose.foundation.layout.b.n(
                                    Modifier,
                                    if (useId == 2131231272) 16.dp else 18.dp
                                )).scale(useRotation)
                        ),
                    tint = colorResource(2131099923)
                )
            }
        }
    }
}
