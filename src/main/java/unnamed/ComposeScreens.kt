/*
 * Compose building blocks for bottom sheets, text inputs, a two-page menu, list rows and a help
 * panel, plus suspend helpers that load, filter and publish topic data. Most sheet composables
 * read a visibility or loading flag from a state holder, remember a coroutine scope, and on
 * dismiss launch that holder's hide in that scope. The sheet body is handed to a separate content
 * composable, together with the scope, context or focus manager. The helpers at the end replace
 * list contents with items of the current mode type, or emit a created item on the holder's
 * channel.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

/**
 * Shows a full-screen sheet while toggleState.visible is true. The FocusHolder is remembered so
 * the content keeps the same instance across recompositions. Dismissing runs hide in a coroutine
 * from the remembered scope, which is cancelled when this composable leaves composition.
 */
@Composable fun LoadingOverlay(toggleState: ToggleState) {
    val focusHolder = remember { FocusHolder() }
    val currentScope = rememberCoroutineScope()
    FullScreenSheet(
        visible = toggleState.visible.value,
        onDismiss = { currentScope.launch { toggleState.hide() } },
    ) {
        LoadingOverlayContent(toggleState, currentScope, focusHolder)
    }
}

/**
 * Single centred 24sp text field whose decoration box draws only the bare input, so it shows no
 * hint. zIndex(1f) draws it above its siblings in the same parent.
 */
@Composable fun EditableTextField(target: String, onTextChange: (String) -> Unit) {
    BasicTextField(
        value = target,
        onValueChange = { onTextChange(it) },
        modifier = Modifier.height(60.dp).zIndex(1f),
        textStyle = TextStyle(fontSize = 24.sp, textAlign = TextAlign.Center),
        cursorBrush = SolidColor(colorResource(R.color.blue_2)),
        decorationBox = { innerTextField -> innerTextField() }
    )
}

@Composable fun TitleText(text: String) {
    Text(
        text,
        modifier = Modifier.padding(top = 4.dp),
        color = colorResource(R.color.white),
        fontSize = AppTheme.textSizes.small,
    )
}

/**
 * Text field whose keyboard shows a Done action that calls onDone. The default hint comes from a
 * string resource and is resolved in the caller's composition.
 */
@Composable fun ActionButton(
    hint: String = stringResource(R.string.input_hint),
    text: String,
    onTextChange: (String) -> Unit,
    onDone: () -> Unit
) {
    val textColor = colorResource(R.color.blue_2)
    val textStyle = TextStyle(color = textColor, fontSize = AppTheme.textSizes.medium)
    BasicTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = Modifier.height(60.dp),
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        cursorBrush = SolidColor(textColor),
        decorationBox = { innerTextField ->
            Box {
                // Shows the hint while nothing is typed
                if (text.isEmpty()) {
                    // The hint uses the same style as the typed text, so switching from hint to
                    // input does not change size or colour.
                    Text(hint, style = textStyle)
                }
                // Drawn after the hint, so the cursor and typed text sit on top of it in the Box.
                innerTextField()
            }
        }
    )
}

@Composable fun CaptionText(text: String) {
    Text(
        text,
        modifier = Modifier.padding(8.dp),
        color = colorResource(R.color.gray),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Sheet shown while generatorState.loadingFlag is true. isFirstMode is recomputed on every
 * recomposition from modeState.value, so a mode change reaches the content on the next pass.
 */
@Composable fun ItemListSheet(generatorState: ModeState, onSelectAll: suspend () -> List<TopicRecord>, onGenSequence: suspend () -> Unit, heading: String? = null) {
    val focusManager = LocalFocusManager.current
    val currentScope = rememberCoroutineScope()
    val currentContext = LocalContext.current
    // Whether the current mode has type 0
    val isFirstMode = generatorState.modeState.value.type == 0

    ActionSheet(
        visible = generatorState.loadingFlag.value,
        onDismiss = { currentScope.launch { generatorState.hide() } },
    ) {
        ItemListContent(onSelectAll, generatorState, currentScope, onGenSequence, isFirstMode, currentContext, heading, focusManager)
    }
}

@Composable fun SettingsSection(caption: String, value: Boolean, onValueChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(17.6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the caption all leftover row width, which pushes the switch to the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = caption, color = colorResource(R.color.gray), fontSize = 17.sp)
        }
        ToggleSwitch(checked = value, onCheckedChange = onValueChange)
    }
}

/**
 * Unlike the other sheets, dismissal calls the caller's onDismiss directly rather than a hide on a
 * state holder, and the content receives the same callback.
 */
@Composable fun ConfirmDialog(viewModel: NoteViewModel2, visible: Boolean, onDismiss: () -> Unit, onConfirm: (DialogChoice) -> Unit) {
    val currentScope = rememberCoroutineScope()
    val currentContext = LocalContext.current

    ActionSheet(
        visible = visible,
        onDismiss = onDismiss,
    ) {
        ConfirmDialogContent(viewModel, currentScope, onConfirm, onDismiss)
    }
}

/**
 * participant1 runs before the action of every item except D.
 */
@Composable fun ActionSheetMenu(participant1: () -> Unit, participant2: () -> Unit, participant3: () -> Unit, participant4: () -> Unit, participant5: () -> Unit, participant6: () -> Unit) {
    // false shows the first page (A to D) and true shows the second page (E, F). Nothing here sets
    // it back, so the second page stays until this menu leaves composition.
    val state = remember { mutableStateOf(false) }
    val menuShape = AppTheme.shapes.card
    Column(
        modifier = Modifier
            .width(200.dp)
            .clip(menuShape)
            .shadow(AppElevation.menu, menuShape)
            .background(colorResource(R.color.card_background), RectangleShape)
            .padding(vertical = 12.dp)
            .animateContentSize()
    ) {
        if (!state.value) {
            MenuItem(onClick = { participant1(); participant2() }) { Text("A") }
            MenuItem(onClick = { participant1(); participant3() }) { Text("B") }
            MenuItem(onClick = { participant1(); participant4() }) { Text("C") }
            // Switches the menu to its second page
            MenuItem(onClick = { state.value = true }) { Text("D") }
        } else {
            MenuItem(onClick = { participant1(); participant5() }) { Text("E") }
            MenuItem(onClick = { participant1(); participant6() }) { Text("F") }
        }
    }
}

@Composable fun SelectableChip(
    modifier: Modifier = Modifier,
    label: String,
    selected: Boolean = true,
    color: Color = colorResource(R.color.blue_2),
    onClick: () -> Unit
) {
    // When selected is false, the chip is drawn at half alpha and clicks are disabled, so selected
    // acts as an enabled flag. Because clip comes before clickable, the ripple stays inside the
    // card shape. Because padding comes after clickable, the padded area also accepts taps.
    Text(
        text = label,
        modifier = modifier
            .graphicsLayer { alpha = if (selected) 1f else 0.5f }
            .clip(AppTheme.shapes.card)
            .clickable(enabled = selected, onClick = { onClick() })
            .padding(8.dp),
        color = color,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Sheet shown while FetchMode.visible is true, with hide launched on dismiss in the same way as
 * the other sheets.
 */
@Composable
fun ToggleSection(toggleState: FetchMode) {
    val focusManager = LocalFocusManager.current
    val localContext = LocalContext.current
    val localScope = rememberCoroutineScope()
    ActionSheet(
        visible = toggleState.visible.value,
        onDismiss = { localScope.launch { toggleState.hide() } },
    ) {
        ToggleSectionContent(localScope, focusManager, toggleState, localContext)
    }
}

@Composable fun PermissionBanner(state: TopicCreateStepState, toggleState: ToggleState) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The keyboard is shown while the IME inset is not zero
    val imeVisible = with(density) { WindowInsets.ime.getBottom(density).toDp() } != 0.dp
    val scope = rememberCoroutineScope()

    ActionSheet(
        visible = state.loading.value,
        onDismiss = { scope.launch { state.hide() } },
    ) {
        PermissionBannerContent(state, imeVisible, scope, context, toggleState)
    }
}

/**
 * Individual note item card
 */
@Composable
fun ItemCard(
    topic: TopicRecord,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    onLongPress: () -> Unit
) {
    // The caller's modifier is applied first, and a selected card is then dimmed to 40 percent
    // alpha.
    Box(
        modifier = modifier.then(if (selected) Modifier.alpha(0.4f) else Modifier),
    ) {
        // A tap on a selected card calls onLongPress instead of onClick, so tapping acts on the
        // selection while one exists.
        ClickableContainer(onClick = { if (selected) onLongPress() else onClick() }) {
            Text(topic.name)
        }
    }
}

@Composable
fun HelpInstructions() {
    // Fixed help panel: a title, a highlighted line, a description and two bullet lines, with 20dp
    // gaps after the first two texts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.panel)
            .background(colorResource(R.color.card_background), RectangleShape)
            .padding(20.dp)
    ) {
        Text(
            stringResource(R.string.share_board_title),
            color = colorResource(R.color.title_color),
            fontSize = AppTheme.textSizes.large,
        )
        Spacer(Modifier.height(20.dp))
        Text(
            stringResource(R.string.tap_this_switch),
            color = colorResource(R.color.blue_2),
            fontSize = AppTheme.textSizes.medium,
        )
        Spacer(Modifier.height(20.dp))
        Text(
            stringResource(R.string.share_board_desc),
            color = colorResource(R.color.light_gray),
            fontSize = AppTheme.textSizes.medium,
        )
        Text(
            buildAnnotatedString {
                append("• ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.share_board_id))
                }
                append(stringResource(R.string.prevent_deletion))
            },
            modifier = Modifier.padding(start = 8.dp),
            color = colorResource(R.color.light_gray),
            fontSize = AppTheme.textSizes.medium,
        )
        Text(
            buildAnnotatedString {
                append("• ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.share_board_unshare))
                }
                append(stringResource(R.string.allow_deletion))
            },
            modifier = Modifier.padding(start = 8.dp),
            color = colorResource(R.color.light_gray),
            fontSize = AppTheme.textSizes.medium,
        )
    }
}

@Composable
fun ClickableContainer(onClick: () -> Unit, content: @Composable () -> Unit) {
    // The whole full-width column, including the 20dp start inset and the divider, is one tap
    // target, because clickable comes before padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(start = 20.dp)
    ) {
        content()
        ListDivider()
    }
}

/**
 * Replaces the items in [itemsState] with the items from [request]
 * whose type matches the current mode of [generatorState].
 */
suspend fun refreshFilteredItems(
    request: suspend () -> List<TopicRecord>,
    itemsState: SnapshotStateList<TopicRecord>,
    generatorState: ModeState
) {
    // The request finishes before the list is touched, so if it throws, itemsState keeps its old
    // items.
    val allItems = request()

    // Keeps only items whose type equals the current mode type. For example, types [0, 1, 0] with
    // mode type 0 leave two items; an empty request result empties the list.
    val filtered = allItems.filter { item ->
        item.type == generatorState.modeState.value.type
    }
    // Clearing and then adding all items replaces the contents of the same list instance, so
    // composables observing it see the new items.
    itemsState.clear()
    itemsState.addAll(filtered)
}

/**
 * Stores the value loaded by [viewModel] in [targetStateToReset].
 */
suspend fun updateStateFromSource(targetStateToReset: MutableState<Int>, viewModel: NoteViewModel2) {
    // Suspends until loadedCount returns, then writes the result, which recomposes any readers of
    // the state.
    targetStateToReset.value = viewModel.loadedCount()
}

suspend fun publishGenTopic(generatorState: FetchMode, itemsState: Context) {
    // Turns any failure of createTopicEntry into null. CancellationException is rethrown so
    // coroutine cancellation still propagates instead of counting as a failed creation.
    val item = try {
        generatorState.createTopicEntry()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    // Logs the created item, or "null" after a failure.
    AppLog.d("genTopic $item", "OnPrireLia")
    if (item != null) {
        // On success, collectors of the channel receive the new item.
        generatorState.channel.emit(item)
    } else {
        // itemsState is the Context used for the failure toast. null is still emitted, so a
        // collector waiting on the channel gets an answer either way.
        ToastHelper.showToast(itemsState, R.string.gen_topic_failed)
        generatorState.channel.emit(null)
    }
}

suspend fun sendIfEnabled(state: Boolean, generatorState: TopicCreateStepState, context: Context) {
    // A false flag means nothing is shown or emitted.
    if (!state) return
    // With no items, a toast is shown and onDone is never called.
    if (generatorState.items.isEmpty()) {
        StringResourceToaster.showStringResource(context, R.string.account_is_disabled, context)
        return
    }
    val item = generatorState.onDone()
    // Only a non-null result is emitted. Unlike publishGenTopic, a null from onDone sends nothing
    // on the channel.
    if (item != null) {
        generatorState.channel.emit(item)
    }
}
