package unnamed

import android.app.Activity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.ask.AskActivity
import com.lorleto.prirelia.common.ui.ask.ChatHistoryListPage
import com.lorleto.prirelia.common.ui.ask.ChatHistorySearchPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Pair

/*
 * The daily page's sheets' pieces that stood nowhere (written from their calls in DailySheets.kt
 * and ReviewReminderLambda.java): the sheet frame, the history sheet's content, the review
 * sheet's sections and the time picker's content.
 */

/** A sheet at the bottom of the page, its title over its content; shown while [visible]. */
@Composable
fun ShellEchoSheetItem(title: String, visible: Boolean, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    ActionSheet(visible, dismissOnClickOutside = true, onDismissRequest = onDismiss) {
        Column(
            Modifier.fillMaxWidth().fillMaxHeight(0.85f).clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(colorResource(R.color.page_background)),
        ) {
            Text(
                title, Modifier.fillMaxWidth().padding(16.dp), color = colorResource(R.color.text_primary),
                fontSize = SheetTextSizes.title, fontWeight = FontWeight.SemiBold,
            )
            content()
        }
    }
}

/** The text sizes of the sheets' headers. */
object SheetTextSizes {
    val title = 17.sp
}

object ChatHistoryLambdas {
    /**
     * The history sheet's content: the signed-in user's chats (ChatHistorySheetState, as the
     * assistant's history reads them), its list page and its search page; a tapped chat opens on
     * the ask page. The list's close button goes back, which closes the sheet around it.
     */
    val sheetContent: @Composable () -> Unit = {
        val activity = LocalContext.current as Activity
        val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        val keyboardController = LocalSoftwareKeyboardController.current
        val scope = rememberCoroutineScope()
        val state = remember(activity) {
            val component = (activity.application as BaseApplication).generatedComponent() as AppComponent
            ChatHistorySheetState(activity, component.sessionProvider.get()) {}
        }
        LaunchedEffect(state) { state.refreshHistory() }
        val pagerState = rememberPagerState(0, pageCount = { 2 })
        val query = remember { mutableStateOf(TextFieldValue()) }
        val open: (AgentSessionItemResponse) -> Unit = { AskActivity.start(activity, initialSessionId = it.id) }
        HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
            if (page == 0) {
                ChatHistoryListPage(
                    state, activity, scope, androidx.compose.foundation.lazy.rememberLazyListState(), open,
                    onClose = { back?.onBackPressed() },
                    onPickAction = { scope.launch { pagerState.animateScrollToPage(1) } },
                )
            } else {
                ChatHistorySearchPage(state, activity, scope, query, pagerState.currentPage == 1, open, onCancel = {
                    keyboardController?.hide()
                    query.value = TextFieldValue()
                    scope.launch { pagerState.animateScrollToPage(0) }
                })
            }
        }
    }
}

/** The review sheet's first box: the daily review reminder, on or off. */
class ReminderStateLambda(state: MutableState<Boolean>) : Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit>
by composableContent({ ReminderSwitchRow(state) })

/** The review sheet's reminder time: tapped, the time picker asks for a new one, kept on Confirm. */
internal class ReminderRequestLambda(scope: CoroutineScope, gate: RequestGate) : Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit>
by composableContent({ ReminderTimeRow(scope, gate) })

/** The review sheet's "Personalized AI Review" boxes. */
object ReviewSections {
    @JvmField
    val first: Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit> =
        composableContent({ SectionLine("Extract keywords and mood changes") })

    @JvmField
    val second: Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit> =
        composableContent({ SectionLine("Suggest reflections on the key moments") })
}

/**
 * A composable column content as the compiled Function3 that Java hands to ContentContainer (a
 * plain cast: Kotlin's cast to a function type would also check an arity the lambda doesn't carry).
 */
private fun composableContent(content: @Composable ColumnScope.() -> Unit): Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit> =
    uncheckedCast(content)

@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any): T = value as T

@Composable
private fun ReminderSwitchRow(state: MutableState<Boolean>) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Daily review reminder", Modifier.weight(1f), color = colorResource(R.color.text_primary), fontSize = 16.sp)
        Switch(checked = state.value, onCheckedChange = { state.value = it })
    }
}

@Composable
private fun ReminderTimeRow(scope: CoroutineScope, gate: RequestGate) {
    // The time kept for the reminder starts from the gate's last answer (22:00 at first).
    val config = remember(gate) { mutableStateOf(gate.pendingRequest.value) }
    Row(
        Modifier.fillMaxWidth().clickable { scope.launch { DailyConfigSyncEffect(gate, config) } }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("Reminder time", Modifier.weight(1f), color = colorResource(R.color.text_primary), fontSize = 16.sp)
        Text(formatTime(config.value), color = colorResource(R.color.button_secondary_text), fontSize = 16.sp)
    }
}

@Composable
private fun SectionLine(text: String) {
    Text(text, Modifier.fillMaxWidth().padding(16.dp), color = colorResource(R.color.text_primary), fontSize = 16.sp)
}

private fun formatTime(time: Pair<Int, Int>) = "%02d:%02d".format(time.first, time.second)

/**
 * The time picker's content: the hour and the minute of the gate's request, each stepped down or
 * up, and Confirm, which answers the request with true.
 */
@Composable
internal fun TimePickerDialogContent(scope: CoroutineScope, gate: RequestGate) {
    val time = gate.pendingRequest.value
    Column(
        Modifier.fillMaxWidth(0.7f).clip(RoundedCornerShape(16.dp)).background(colorResource(R.color.dialog_background)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Reminder time", color = colorResource(R.color.button_secondary_text), fontSize = 16.sp)
        Spacer(Modifier.height(20.dp))
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            TimeStepper("hour", time.first, 24) { gate.pendingRequest.value = it to gate.pendingRequest.value.second }
            Text(":", Modifier.padding(horizontal = 8.dp), color = colorResource(R.color.text_primary), fontSize = 24.sp)
            TimeStepper("minute", time.second, 60) { gate.pendingRequest.value = gate.pendingRequest.value.first to it }
        }
        Spacer(Modifier.height(20.dp))
        Box(
            Modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(24.dp)).background(colorResource(R.color.ring_button_disabled))
                .clickable { scope.launch { TimePickerSetEffect(gate) } },
            contentAlignment = Alignment.Center,
        ) {
            Text("Confirm", color = colorResource(R.color.text_primary), fontSize = 17.sp, fontWeight = FontWeight.Medium)
        }
    }
}

@Composable
private fun TimeStepper(name: String, value: Int, count: Int, onChange: (Int) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text("▲", Modifier.clickable { onChange((value + 1) % count) }.padding(8.dp), color = colorResource(R.color.text_primary))
        Text("%02d".format(value), color = colorResource(R.color.text_primary), fontSize = 24.sp)
        Text("▼", Modifier.clickable { onChange((value + count - 1) % count) }.padding(8.dp), color = colorResource(R.color.text_primary))
    }
}

/** A title over a text, spaced by their baselines (TextMeasurePolicy). */
object TextSpacing {
    val titleBaselineDistanceFromTop = 28.dp
    val textBaselineDistanceFromTitle = 20.dp
    val textBaselineDistanceFromTop = 20.dp

    @JvmStatic
    @Composable
    fun Content(title: @Composable () -> Unit, text: @Composable () -> Unit) {
        Layout({
            Box(Modifier.layoutId("title")) { title() }
            Box(Modifier.layoutId("text")) { text() }
        }, measurePolicy = TextMeasurePolicy)
    }
}
