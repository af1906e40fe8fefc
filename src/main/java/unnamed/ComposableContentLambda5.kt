/*
 * Renders the calendar account settings section inside a column. It starts with a sync status row,
 * then shows either the account page with a remembered refresh action or a connection hint. After
 * that it can add a reconnect message and a progress indicator while loading. Which parts appear
 * depends on the nullable connection, the holder's data value and the state's loading and error
 * fields, all read on each recomposition.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import com.lorleto.prirelia.R

@Composable
internal fun ColumnScope.ComposableContentLambda5(
    state: CalendarAccountSettingsState,
    connection: CalendarAccount?,
    uiState: ValueHolder,
    scope: CoroutineScope,
    context: Context,
    callbacks: AudioProcessCallback,
    noteKey: String,
    actions: () -> Unit
) {
    CalendarAccountSettingsUi.SyncStatusRow(state)

    // The account page needs both a connection and loaded data; if either is null, the hint below
    // may show instead.
    if (connection != null && uiState.data.value != null) {
        // Keyed on every captured input, so a new CalendarRefreshAction is built only when one of
        // them changes, not on every recomposition.
        val onRefresh = remember(
            state,
            scope,
            context,
            callbacks,
            noteKey,
            connection,
            actions
        ) {
            CalendarRefreshAction(
                state = state,
                scope = scope,
                context = context,
                callbacks = callbacks,
                noteKey = noteKey,
                connection = connection,
                afterSync = actions
            )
        }
        CalendarAccountSettingsUi.CalendarAccountSettingsPage(
            connection = connection,
            state = state,
            uiState = uiState,
            onRefresh = onRefresh
        )
    } else if (!state.isLoading && state.errorMessage.value == null) {
        SurfaceFactory.ContentContainer {
            Column {
                BasicText(
                    text = context.getString(R.string.settings_google_calendar_connection_hint),
                    style = TextStyle(fontSize = 14.sp)
                )
            }
        }
    }

    // A null connection counts as not needing a reconnect, because the ?. access yields null and
    // null == true is false.
    val needsReconnect = connection?.needsReconnect == true
    if (needsReconnect) {
        SurfaceFactory.ContentContainer {
            Column {
                val annotatedString = buildAnnotatedString {
                    // The black style is popped before the space, so the space and the action text
                    // do not inherit it.
                    pushStyle(SpanStyle(color = Color.Black))
                    append(context.getString(R.string.settings_google_calendar_reconnect_message))
                    pop()
                    append(" ")
                    // Marks the action text with an annotation under the tag TAG whose value is
                    // noteKey; the two pops after the action text close the link style and then
                    // this annotation.
                    pushStringAnnotation(tag = "TAG", annotation = noteKey)
                    pushStyle(
                        SpanStyle(
                            color = Color.Blue,
                            textDecoration = TextDecoration.Underline
                        )
                    )
                    append(context.getString(R.string.settings_google_calendar_reconnect_action))
                    pop()
                    pop()
                }

                BasicText(
                    text = annotatedString,
                    style = TextStyle(fontSize = 14.sp),
                )
            }
        }
    }

    // The indicator depends only on the loading flag, so it can appear alongside whichever content
    // branch rendered above.
    if (state.isLoading) {
        LinearProgress(
            progress = 2.5f,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(40.dp),
            color = colorResource(id = R.color.sp_primary_color).copy(alpha = .5f)
        )
    }
}
