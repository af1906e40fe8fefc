/*
 * Draws a topic picker sheet in Compose, plus a small wrapper that gives its content a default
 * body text style. TopicSelectionContent reads the query, both selection ids and an optional
 * banner action from TopicSelectionState. Top to bottom, it lays out a handle pill, a search
 * field, a tappable banner shown only when an action exists, and a staggered grid filled by
 * gridItems. The two search callbacks are each built from the caller's scope and the same state
 * object.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * Makes bodyMedium the default style for any Text inside content that sets no style of its own,
 * and passes padding through unchanged.
 */
@Composable
fun TextStyledContent(
    padding: PaddingValues,
    content: @Composable (PaddingValues) -> Unit,
) {
    ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
        content(padding)
    }
}

/**
 * Fills 88% of the available height with a clipped sheet; layout reads from state, while scope is
 * only handed on to the search callbacks.
 */
@Composable
fun TopicSelectionContent(
    state: TopicSelectionState,
    scope: CoroutineScope,
) {
    // The empty tap detector absorbs taps on the sheet's own surface, so they are not delivered to
    // whatever lies beneath it; clipping comes before the background so the fill follows the sheet
    // shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.88f)
            .pointerInput(Unit) { detectTapGestures { } }
            .clip(AppTheme.shapes.sheet)
            .background(colorResource(2131099768), RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 16dp-tall slot centers a 36x5dp rounded pill that serves as the handle.
        Box(
            modifier = Modifier.height(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .width(36.dp)
                    .height(5.dp)
                    .clip(CircleShape)
                    .background(colorResource(2131099923), RectangleShape)
            )
        }

        val query by state.query
        // The clear button is shown whenever the committed and pending selections differ,
        // regardless of whether the query text is empty.
        val hasUnsavedChanges = state.selectedId.value != state.pendingId.value
        // Keyed on scope and state, so SearchField receives the same callback objects across
        // recompositions and gets new ones only when either key changes.
        val filterUpdate = remember(scope, state) {
            ScopeLauncher4(scope = scope, state = state)
        }
        val filterClear = remember(scope, state) {
            ScopeLaunchAction2(scope = scope, state = state)
        }

        SearchField(
            query = query,
            showClearButton = hasUnsavedChanges,
            onQueryChange = filterUpdate,
            onClearQuery = filterClear,
        )
        // Reading the value into a local gives one non-null reference for both the smart cast and
        // the click handler; while the value is null, the banner and its spacer are skipped
        // entirely.
        val bannerAction = state.bannerAction.value
        if (bannerAction != null) {
            Spacer(modifier = Modifier.height(12.dp))
            // The first horizontal padding is an outer margin applied before clip and clickable,
            // while the second sits inside the clickable area, so the whole padded card reacts to
            // taps.
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                    )
                    .fillMaxWidth()
                    .clip(AppTheme.shapes.card)
                    .background(colorResource(2131099795), RectangleShape)
                    .clickable { bannerAction() }
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(2131231522),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = colorResource(2131099920),
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Weight 1 gives the two text lines whatever width the icons and spacers leave,
                // keeping the trailing icon at the end of the row.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = stringResource(
                            id = 2132019949,
                        ),
                        color = colorResource(2131099920),
                        fontSize = 17.sp,
                    )
                    Text(
                        text = stringResource(
                            id = 2132020135,
                        ),
                        color = colorResource(2131099922),
                        fontSize = 12.sp,
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(2131231156),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = colorResource(2131099924),
                )
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
        // Weight 1 lets the grid take the column height left after the handle, search field and
        // banner; the 160dp bottom padding leaves empty scroll room after the last item.
        LazyVerticalStaggeredGrid(
            columns = StaggeredColumns(),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(start = 16.dp, top = 2.dp, end = 16.dp, bottom = 160.dp),
            verticalItemSpacing = 12.dp,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            gridItems(state)
        }
    }
}
