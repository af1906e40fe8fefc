/*
 * Builds the Compose screen for a long-audio note. The screen has a top bar with a back button, a
 * search-chat action and an overflow menu, optional Summary/Detail tabs, a horizontal pager of
 * pages, a find/replace row and player controls with a seek slider. LongAudioContent is the root.
 * It reads editorMode, hasSummary, canEdit and the player from AudioSectionController, and it
 * shows LongAudioEditorRow in place of ViewModeSelector whenever editorMode is non-null. The tab
 * selection and the pager stay in step in both directions: tapping a tab animates the pager, and
 * the pager's current page is written back as the selected mode. The editor row copies its typed
 * keyword into the controller's searchKeyword before calling resetSearch and updateSearch, and it
 * launches replace calls in the row's coroutine scope.
 */
@file:JvmName("LongAudioComposeKt")

package unnamed

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.FormatIndentIncrease
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.lorleto.prirelia.R
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.ui.focus.focusRequester
import unnamed.FindReplaceMode as EditorMode





/**
 * Find/replace bar shown while controller.editorMode is non-null. The keyword and replacement text
 * live in local state and reach the controller only through the search paths below. The done
 * button leaves the editor by setting editorMode to null, which makes LongAudioContent swap this
 * row back out.
 */
@Composable
fun LongAudioEditorRow(controller: AudioSectionController) {
    // Tied to this row's place in the composition, so replace coroutines launched from it are
    // cancelled once the row is removed, for example after the done button clears editorMode.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { androidx.compose.ui.focus.FocusRequester() }
    // Keyed on Unit, so focus is requested once each time the row enters the composition, 400 ms
    // after it appears, rather than on every recomposition.
    LaunchedEffect(Unit) {
        delay(400L)
        focusRequester.requestFocus()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.long_audio_tab_selected))
            .imePadding()
            .padding(horizontal = 12.dp)
            .padding(vertical = 8.dp)
    ) {
        // These are remembered inside this row, so leaving and reopening the editor starts again
        // with empty keyword and replacement fields and a closed menu.
        val keyword = remember { mutableStateOf("") }
        val replacement = remember { mutableStateOf("") }
        val showReplaceMenu = remember { mutableStateOf(false) }
        // This effect restarts on every keyword change and cancels the run still waiting in delay.
        // Typing "abc" quickly therefore runs a single search for "abc", 300 ms after the last
        // key. An empty keyword skips the delay, so clearing the field clears the search at once.
        LaunchedEffect(keyword.value) {
            if (keyword.value.isEmpty()) {
                // Every search path here uses the same order: store the keyword in the controller,
                // then resetSearch, then updateSearch.
                controller.searchKeyword.value = ""
                controller.resetSearch()
                controller.updateSearch()
            } else {
                // Debounce typing before running the search
                delay(300L)
                controller.searchKeyword.value = keyword.value
                controller.resetSearch()
                controller.updateSearch()
            }
        }
        // The three parts share the width left after the spacers in the ratio 0.3 : 1 : 0.5. The
        // replace row below uses the same weights with an empty 0.3 box, so the replacement field
        // sits exactly under the keyword field.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.weight(0.3f)) {
                Text(
                    text = stringResource(R.string.editor_done),
                    modifier = Modifier
                        .clip(Dimens.shapes.card)
                        .clickable { controller.editorMode.value = null }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = colorResource(R.color.ring_battery_critical)
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Pressing the IME search key skips the debounce: it runs the search at once and
            // clears focus, which hides the keyboard. If the key is pressed within 300 ms of the
            // last keystroke, the debounced effect still fires afterward and runs reset and update
            // again with the same keyword.
            BasicTextField(
                value = keyword.value,
                onValueChange = { keyword.value = it },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    controller.searchKeyword.value = keyword.value
                    controller.resetSearch()
                    controller.updateSearch()
                    focusManager.clearFocus()
                }),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        innerTextField()
                    }
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            Row(modifier = Modifier.weight(0.5f)) {
                // ArrowBackIosNew points left. Rotating it 90 degrees clockwise makes it point up
                // for the previous match, and -90 makes it point down for the next match.
                RotatableArrowButton(90f) { controller.previousMatch() }
                Spacer(modifier = Modifier.width(8.dp))
                RotatableArrowButton(-90f) { controller.nextMatch() }
            }
        }
        // The replacement row is added only in Replace mode. Any other non-null editor mode shows
        // just the search row.
        if (controller.editorMode.value == EditorMode.Replace) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.weight(0.3f))
                Spacer(modifier = Modifier.width(12.dp))
                BasicTextField(
                    value = replacement.value,
                    onValueChange = { replacement.value = it },
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { defaultKeyboardAction(ImeAction.Next) }),
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            innerTextField()
                        }
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                Row(
                    modifier = Modifier.weight(0.5f),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Replacing is allowed only when both fields are non-empty, the controller's
                    // searchKeyword already equals the typed keyword, and a current match exists.
                    // Example: in the 300 ms after typing "cat", searchKeyword still holds the
                    // older text, so canReplace stays false until the debounced search has run.
                    val canReplace = replacement.value.isNotEmpty() && keyword.value.isNotEmpty() &&
                        controller.searchKeyword.value == keyword.value && controller.currentMatch.value != null
                    // The Replace label fades between text_primary and ring_status_idle as
                    // canReplace changes, which is the only visual cue that a tap will do
                    // anything.
                    val replaceColor by animateColorAsState(
                        if (canReplace) colorResource(R.color.text_primary) else colorResource(R.color.ring_status_idle)
                    )
                    Box {
                        Text(
                            text = stringResource(R.string.long_audio_replace),
                            modifier = Modifier
                                .clip(Dimens.shapes.card)
                                .pointerInput(canReplace, keyword.value, replacement.value) {
                                    // A tap replaces only the current match. A long press opens
                                    // the menu that confirms replace-all. Both check canReplace at
                                    // the moment of the gesture.
                                    detectTapGestures(
                                        onLongPress = {
                                            if (canReplace) {
                                                showReplaceMenu.value = true
                                            }
                                        },
                                        onTap = {
                                            if (canReplace) {
                                                scope.launch {
                                                    controller.replaceCurrent(keyword.value, replacement.value)
                                                }
                                            }
                                        }
                                    )
                                }
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            color = replaceColor
                        )
                        // This menu is anchored to the Box around the Replace label. Choosing its
                        // single item closes the menu first and then launches replaceAll with the
                        // current keyword and replacement.
                        DropdownMenu(
                            expanded = showReplaceMenu.value,
                            onDismissRequest = { showReplaceMenu.value = false }
                        ) {
                            // The confirm item is labelled with the replacement text itself.
                            ConfirmSheet(replacement.value) {
                                showReplaceMenu.value = false
                                scope.launch {
                                    controller.replaceAll(keyword.value, replacement.value)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * This is a RowScope extension because it uses weight(1f). Two of these inside the 0.5-weight row
 * split that space evenly. The clip comes before clickable, so the ripple is bounded by the card
 * shape.
 */
@Composable
fun RowScope.RotatableArrowButton(
    rotation: Float,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .weight(1f)
            .clip(Dimens.shapes.card)
            .clickable { onClick() }
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.ArrowBackIosNew,
            contentDescription = null,
            modifier = Modifier.size(22.dp).rotate(rotation)
        )
    }
}

/**
 * A single dropdown item showing text that calls onClick. It does not close any menu itself, so
 * the caller must reset its own expanded state, as LongAudioEditorRow does.
 */
@Composable
fun ConfirmSheet(text: String, onClick: () -> Unit) {
    DropdownMenuItem(onClick = onClick) {
        Text(text = text)
    }
}

/**
 * Top bar of the screen. A back button is on the left, and on the right a search-chat action and a
 * more action, which opens a menu. Below them is an optional pill-shaped row of one tab per
 * ViewMode. The tabs only report a choice through onModeSelected; the highlighted tab follows the
 * mode the caller passes back in.
 */
@Composable
fun ViewModeSelector(
    mode: ViewMode,
    showTabs: Boolean,
    hasSummary: Boolean,
    canEdit: Boolean,
    onModeSelected: (ViewMode) -> Unit,
    onEditTitle: () -> Unit,
    onShareAudio: () -> Unit,
    onDownload: () -> Unit,
    onSearch: () -> Unit,
//w     onRegenerate: () -> Unit,
//w     onExport: () -> Unit,
    onMoveToFolder: () -> Unit,
    onDeleteNote: () -> Unit,
    onSearchChat: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        ) {
            RoundIconButton(
                modifier = Modifier.align(Alignment.CenterStart),
                painter = painterResource(R.drawable.ic_back),
                onClick = { onBack() }
            )
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                // Lives inside the right-side Box. The more action sets it to true, and both the
                // menu's dismiss callback and the menu items (which receive it) reset it.
                val menuExpanded = remember { mutableStateOf(false) }
                // Rebuilt on every recomposition, in a fixed order: search-chat first, then more.
                val actions = buildList {
                    add(ToolbarAction(painterResource(R.drawable.ic_long_audio_search_chat), 1.6f, onClick = { onSearchChat() }))
                    add(ToolbarAction(painterResource(R.drawable.ic_long_audio_more), onClick = { menuExpanded.value = true }))
                }
                ToolbarActions(null, null, actions)
                // Arguments are the expanded flag, the TopEnd alignment and a dismiss callback
                // that sets the flag back to false.
                AnchoredMenu(
                    menuExpanded.value,
                    Alignment.TopEnd,
                    { menuExpanded.value = false }
                ) {
                    // menuExpanded is passed so each item can close the menu after running its
                    // action. context is passed so items can use it in their actions.
                    LongAudioMenuItems(
                        canEdit,
                        onSearch,
//w                         onRegenerate,
//w                         onExport,
                        context,
                        onShareAudio,
                        onMoveToFolder,
                        onEditTitle,
                        onDownload,
                        onDeleteNote,
                        menuExpanded
                    )
                }
            }
        }

        // LongAudioContent passes summaryAvailable here, so the tabs appear only when the note has
        // a summary.
        if (showTabs) {
            Spacer(modifier = Modifier.height(12.dp))
            val trackColor = colorResource(R.color.ring_button_disabled)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(CircleShape)
                    .background(trackColor)
                    .padding(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // There is one equal-width tab per ViewMode entry, in declaration order. This
                // order matches the pager's page indexes, which LongAudioContent takes from the
                // same ordinals.
                for (item in ViewMode.entries) {
                    // Unselected tabs use the track color, so only the selected tab stands out.
                    // The color animates as the selection moves.
                    val targetColor = if (mode == item) colorResource(R.color.long_audio_tab_selected) else trackColor
                    val tabColor by animateColorAsState(targetColor)
                    Box(
                        modifier = Modifier
                            .height(28.dp)
                            .weight(1f)
                            .clip(CircleShape)
                            .background(tabColor)
                            .clickable { onModeSelected(item) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(item.titleRes),
                            color = colorResource(R.color.text_primary),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}


/**
 * Player area: a seek slider, elapsed and remaining time labels, an optional speed chip, and a row
 * of buttons around a large play/pause button. Playback state is read from player on each
 * recomposition. Seeking happens only when a drag ends.
 */
@Composable
fun PlayerControls(
    player: PlayerController,
    showSideActions: Boolean = false,
    showToggleButtons: Boolean = false,
    showSpeed: Boolean = true,
    indentActive: Boolean = false,
    onLeadingAction: (() -> Unit)?,
    onTrailingAction: (() -> Unit)? = null,
    onIndentClick: () -> Unit = {},
    controlsSpacing: Float = 20f
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val controlsShape = rememberTaggedShape(CircleShape, "play_controls")
    val speedShape = rememberTaggedShape(Dimens.shapes.chip, "play_speed")
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both halves of the progress pair are cast to Number and then converted to Long, so Int
        // and Long values both work. Any other type throws a ClassCastException.
        val progress = player.progress.value
        val position = (progress.first as Number).toLong()
        val duration = (progress.second as Number).toLong()

        // A zero duration gives 0 instead of a NaN division. Example: position 30000 and duration
        // 120000 give 0.25, which fits the slider's default 0 to 1 range.
        val fraction = if (duration == 0L) 0f else position.toFloat() / duration

        // While the user drags, the slider shows dragValue instead of live progress, so playback
        // updates do not pull the thumb away from the finger.
        val dragging = remember { mutableStateOf(false) }
        val dragValue = remember { mutableStateOf(0.0f) }

        val sliderValue = if (dragging.value) dragValue.value else fraction
        Slider(
            value = sliderValue,
            onValueChange = { value ->
                dragging.value = true
                dragValue.value = value
            },
            modifier = Modifier.padding(horizontal = 12.dp),
            onValueChangeFinished = {
                player.seekToFraction(dragValue.value)
                dragging.value = false
            },
            colors = SliderDefaults.colors(
                thumbColor = Color.LightGray,
                activeTrackColor = colorResource(R.color.long_audio_slider_active)
            )
        )
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            Box(modifier = Modifier.align(Alignment.CenterStart)) {
                // Elapsed time on the left. The remaining time on the right is duration - position
                // with a leading minus. For example, 30000 of 120000 shows formatDuration(90000)
                // on the right.
                AudioTimeLabel(TextUtils3.formatDuration(position))
            }
            // The speed chip is centered between the two time labels and is shown only when
            // showSpeed is true, which is the default.
            if (showSpeed) {
                Box(
                    modifier = Modifier.align(Alignment.Center),
                    contentAlignment = Alignment.Center
                ) {
//w                     val registry = LocalGuideRegistry.current
//w                     val speedGuide = remember { LoadingStateHolder2() }
                    // The guide is registered under a fixed key on every recomposition,
                    // overwriting the previous entry.
//w                     registry.composables["long_audio_play"] = { TemplateGuideBanner(speedGuide) }
                    val speedState = remember { mutableStateOf<PlaybackSpeed?>(null) }
                    // Records the chip's layout coordinates each time it is positioned.
                    val speedAnchor = remember { mutableStateOf<LayoutCoordinates?>(null) }
                    // speedState starts as null, so the label shows R_100's value followed by "x"
                    // until the first tap stores whatever cycleSpeed returns.
                    Text(
                        text = (speedState.value ?: PlaybackSpeed.R_100).value + "x",
                        modifier = Modifier
                            .onGloballyPositioned { speedAnchor.value = it }
                            .clip(speedShape)
                            .clickable {
                                // cycleSpeed runs in a coroutine, and its result becomes the
                                // displayed speed.
                                scope.launch {
                                    speedState.value = player.cycleSpeed()
//w                                     speedGuide.visible.value = false
                                }
                            }
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        color = colorResource(R.color.text_primary),
                        fontSize = Dimens.text.caption,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                AudioTimeLabel("-" + TextUtils3.formatDuration(duration - position))
            }
        }

        Spacer(modifier = Modifier.height(controlsSpacing.dp))

        // When neither side actions nor toggle buttons are shown, the row is narrowed to 80% of
        // the width, so the three core buttons are spaced closer together.
        Row(
            modifier = Modifier
                .fillMaxWidth(if (!showSideActions && !showToggleButtons) 0.8f else 1f)
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Side actions are a leading tool icon and an indent icon, placed at the two ends of
            // the row.
            if (showSideActions) {
                ToolIconButton(
                    size = 36.dp,
                    icon = leadingControlIcon(),
                    tint = colorResource(R.color.text_primary),
                    onClick = { onLeadingAction?.invoke() }
                )
            }
            if (showToggleButtons) {
                // Each toggle is enabled only when its callback is non-null. A disabled toggle
                // still reacts to a tap by calling notifyUnavailable.
                PlayerToggleButton(
                    shape = controlsShape,
                    painter = painterResource(2131231526),
                    enabled = onLeadingAction != null,
                    onClick = { onLeadingAction?.invoke() },
                    onDisabledClick = { player.notifyUnavailable(context) }
                )
            }
            PlayerIconButton(
                shape = controlsShape,
                painter = painterResource(R.drawable.ic_long_audio_rewind),
                onClick = { player.rewind() }
            )
            // The pause icon is shown only while playing. Pause and every other state show the
            // play icon, so a tap is offered as "play".
            val playPainter = when (player.playState.value) {
                PlaybackState.Pause -> painterResource(R.drawable.ic_long_audio_play)
                PlaybackState.Play -> painterResource(R.drawable.ic_long_audio_pause)
                else -> painterResource(R.drawable.ic_long_audio_play)
            }
            // The play button is 72 dp, against 48 dp for the side buttons. shadow with a positive
            // elevation also clips to controlsShape, so the background and the ripple follow that
            // shape.
            Icon(
                painter = playPainter,
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .shadow(2.dp, controlsShape)
                    .background(colorResource(R.color.long_audio_button_background))
                    .clickable { player.togglePlayback() }
                    .padding(12.dp),
                tint = colorResource(R.color.long_audio_button_icon)
            )
            PlayerIconButton(
                shape = controlsShape,
                painter = painterResource(R.drawable.ic_long_audio_forward),
                onClick = { player.fastForward() }
            )
            if (showToggleButtons) {
                PlayerToggleButton(
                    shape = controlsShape,
                    painter = painterResource(2131231166),
                    iconFraction = 0.8f,
                    enabled = onTrailingAction != null,
                    onClick = { onTrailingAction?.invoke() },
                    onDisabledClick = { player.notifyUnavailable(context) }
                )
            }
            if (showSideActions) {
                // The indent icon is tinted ring_battery_critical while indentActive is true and
                // ring_status_idle otherwise.
                ToolIconButton(
                    size = 36.dp,
                    icon = Icons.Filled.FormatIndentIncrease,
                    tint = if (indentActive) colorResource(R.color.ring_battery_critical) else colorResource(R.color.ring_status_idle),
                    onClick = { onIndentClick() }
                )
            }
        }
    }
}

/**
 * Small time label used for both the elapsed and the remaining time.
 */
@Composable
fun AudioTimeLabel(text: String) {
    Text(
        text = text,
        color = colorResource(R.color.long_audio_time_label),
        fontSize = Dimens.text.caption
    )
}

/**
 * 48 dp round button. The 10 dp padding on each side leaves a 28 dp area for the icon. As with the
 * play button, the shadow clips the background and the ripple to the shape.
 */
@Composable
fun PlayerIconButton(
    shape: Shape,
    painter: Painter,
    onClick: () -> Unit
) {
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(48.dp)
            .shadow(2.dp, shape)
            .background(colorResource(R.color.long_audio_button_background))
            .clickable { onClick() }
            .padding(10.dp),
        tint = colorResource(R.color.long_audio_button_icon)
    )
}

/**
 * Toggle button that stays tappable when disabled: it is drawn at 40% alpha and routes taps to
 * onDisabledClick instead of onClick. The icon fills iconFraction of the 48 dp box, for example 24
 * dp at the default 0.5 or 38.4 dp at 0.8.
 */
@Composable
fun PlayerToggleButton(
    shape: Shape,
    painter: Painter,
    iconFraction: Float = 0.5f,
    enabled: Boolean,
    onClick: () -> Unit,
    onDisabledClick: () -> Unit
) {
    // graphicsLayer comes first, so the 40% alpha also covers the ripple and the icon.
    val baseModifier = Modifier
        .graphicsLayer { alpha = if (enabled) 1f else 0.4f }
        .size(48.dp)
        .clip(shape)
    val clickModifier = if (enabled) {
        baseModifier.clickable(enabled = enabled) { onClick() }
    } else {
        baseModifier.clickable { onDisabledClick() }
    }
    Box(modifier = clickModifier, contentAlignment = Alignment.Center) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(iconFraction),
            tint = colorResource(R.color.long_audio_button_icon)
        )
    }
}

/**
 * Header row for a content card. The title sits on the left, and a weighted spacer pushes the
 * action buttons to the right. Each button appears only when its callback is non-null, in the
 * order edit, share, copy, more, each with a 16 dp gap in front. The card-name line under the
 * title needs both onCardClick and a non-null cardName.
 */
@Composable
fun SceneCardHeader(
    title: String,
    cardId: String? = null,
    moreIconRes: Int = R.drawable.share_option_system,
    iconSize: Float = 20f,
    onCardClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
    onShareClick: (() -> Unit)?,
    onCopyClick: (() -> Unit)?,
    onMoreClick: (() -> Unit)?
) {
    val context = LocalContext.current
    val config = ConfigManager.get(context)
    // The default card is taken from the first scene whose type is AudioSummary. This is null when
    // there are no scenes or no such scene.
//w     val defaultCardId: String? = config.scenes.current()
//w         ?.firstOrNull { it.scene == SceneType.AudioSummary.value }
//w         ?.defaultCardId
    // The name is looked up by cardId first, then by the scene's default card, then by "". If the
    // given cardId is unknown, the default card's name is used. When both ids are null, cardName
    // is null and the card row is hidden.
//w     val cardName = config.findCard(cardId ?: defaultCardId ?: "")?.displayName()
//w         ?: defaultCardId?.let { config.findCard(it)?.displayName() }
    val cardName: String? = null

    Row(
        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(text = title, color = colorResource(R.color.text_primary), fontWeight = FontWeight.Bold)
            // Both conditions must hold, so a click handler alone does not show the card line.
            if (onCardClick != null && cardName != null) {
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier.pointerInput(Unit) {
                        detectTapGestures(onTap = { onCardClick() })
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = cardName, color = colorResource(R.color.text_secondary), fontSize = 14.sp)
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        imageVector = Icons.Filled.Code,
                        contentDescription = null,
                        modifier = Modifier.size(17.dp).rotate(90f),
                        tint = colorResource(R.color.text_secondary)
                    )
                }
            }
        }
        // Takes all free width, so the action buttons always line up at the right edge whatever
        // the title's length.
        Spacer(modifier = Modifier.weight(1f))
        if (onEditClick != null) {
            Spacer(modifier = Modifier.width(16.dp))
            ActionIconButton(painterResource(R.drawable.ic_more), onClick = { onEditClick() })
        }
        if (onShareClick != null) {
            Spacer(modifier = Modifier.width(16.dp))
            // Only the share button uses the caller's iconSize. The edit, copy and more buttons
            // keep ActionIconButton's default of 20.
            ActionIconButton(painterResource(2131231546), iconSize, onClick = { onShareClick() })
        }
        if (onCopyClick != null) {
            Spacer(modifier = Modifier.width(16.dp))
            ActionIconButton(painterResource(R.drawable.ic_settings_copy), onClick = { onCopyClick() })
        }
        if (onMoreClick != null) {
            Spacer(modifier = Modifier.width(16.dp))
            // The more icon comes from moreIconRes, so callers can swap the icon while keeping the
            // same position and behavior.
            ActionIconButton(painterResource(moreIconRes), onClick = { onMoreClick() })
        }
    }
}

/**
 * 40 dp circular button with a centered icon of iconSize dp. The default 20 fills half the
 * circle's width.
 */
@Composable
fun ActionIconButton(
    painter: Painter,
    iconSize: Float = 20f,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.long_audio_action_background))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(iconSize.dp),
            tint = colorResource(R.color.text_primary)
        )
    }
}

/**
 * Scrollable summary page. It holds a card with a header, a divider, a caller-supplied header slot
 * and the summary rendered as Markdown in a TextView. The summary text is collected from
 * summaryTextFlow, starting as "" until the first emission.
 */
@Composable
fun LongSummaryCard(
    controller: AudioSectionController,
    header: @Composable () -> Unit = {},
    onPromptClick: () -> Unit = {},
    onTextClick: () -> Unit,
    onSummaryUpdated: (suspend () -> Unit)? = null
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
//w     val promptText = controller.promptTextFlow.collectAsState("")
    val summaryText = controller.summaryTextFlow.collectAsState("")
//w     val registry = LocalGuideRegistry.current
//w     val language = remember { Language() }
//w     val shareState = remember { ShareSheetState() }
//w     val topicState = remember { TopicSelectionState() }
//w     registry.composables["long_summary_card"] = { SummaryCardGuide(shareState, language, topicState) }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .fillMaxWidth()
                .clip(Dimens.shapes.card)
                .background(colorResource(R.color.dialog_background))
                .padding(20.dp)
        ) {
//w             val isLocalRecording = controller is LocalAudioSectionController
            val title = stringResource(R.string.long_audio_summary_title)
//w             val noteCardId = ToastUtils.templateIdOf(controller.note)
            // The card id is chosen in this order: the id picked in this session, then the note's
            // template id, then "".
//w             val cardId = controller.selectedCardId.value ?: noteCardId ?: ""
            // Local recordings get no click handler, and a null onCardClick makes SceneCardHeader
            // hide the card-name row.
//w             val onCardClick: (() -> Unit)? = if (isLocalRecording) {
//w                 null
//w             } else {
//w                 {
//w                     scope.launch {
//w                         controller.chooseSummaryTemplate(context, topicState, onSummaryUpdated)
//w                     }
//w                 }
//w             }
            SceneCardHeader(
                title = title,
//w                 cardId = cardId,
                moreIconRes = R.drawable.ask_preview_create_note,
//w                 onCardClick = onCardClick,
//w                 onEditClick = { shareState.share(context, scope, controller) },
                onShareClick = null,
                onCopyClick = {
                    val clipboard = context.getSystemService(ClipboardManager::class.java)
                    clipboard?.setPrimaryClip(ClipData.newPlainText(null, summaryText.value))
                },
//w                 onMoreClick = {
//w                     scope.launch { controller.showSummaryMenu(context, summaryText.value) }
//w                 }
                onMoreClick = null
            )
            // The spacers and divider separate the header from the body, and the header slot comes
            // right after them.
            Spacer(modifier = Modifier.height(20.dp))
            SectionDivider()
            Spacer(modifier = Modifier.height(20.dp))
            header()
//w             if (promptText.value.isNotEmpty()) {
//w                 Text(
//w                     text = promptText.value,
//w                     modifier = Modifier.clickable(enabled = controller.isInteractive(), onClick = onPromptClick),
//w                     color = colorResource(2131099920),
//w                     fontSize = Dimens.text.body,
//w                     fontWeight = FontWeight.Bold
//w                 )
//w                 Spacer(modifier = Modifier.height(20.dp))
//w             }
            val textColor = colorResource(R.color.text_primary).toArgb()
            // The Markwon instance is rebuilt whenever the summary text or the text color changes.
            // Its theme plugin colors links in the body text color and underlines them, so links
            // stand out only by the underline.
            val markwon = remember(summaryText.value, textColor) {
                val builder = Markwon.builder(context)
//w                 builder.b(eed())
                builder.usePlugin(object : AbstractMarkwonPlugin() {
                    override fun configureTheme(theme: MarkwonTheme.Builder) {
                        theme.linkColor(textColor)
                        theme.isLinkUnderlined(true)
                    }
                })
//w                 builder.b(
//w                     HighlightPlugin(
//w                         HighlightColors(
//w                             context.getColor(2131099922),
//w                             context.getColor(2131099921),
//w                             context.getColor(2131099768)
//w                         )
//w                     )
//w                 )
//w                 builder.b(ghv())
//w                 builder.b(xyv.l(context))
//w                 builder.b(vbn.a_4)
//w                 builder.b(yov(true, true, false))
                builder.build()
            }
            // The factory runs once to create the TextView and already fills it, so the first
            // frame shows the text. update runs again when read state changes and reapplies the
            // color and the Markdown from the current Markwon instance.
            AndroidView(
                factory = { viewContext ->
                    TextView(viewContext).apply {
                        setTextColor(textColor)
                        setOnClickListener { onTextClick() }
                        markwon.setMarkdown(this, summaryText.value)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                update = { view ->
                    view.setTextColor(textColor)
                    markwon.setMarkdown(view, summaryText.value)
                }
            )
        }
        // Image ids are collected in block order and duplicates are kept. Ids with no matching
        // attachment are dropped, and a block with null imageIds contributes nothing.
//w         val imageIds = ArrayList<String>()
//w         for (block in controller.summaryBlocks) {
//w             imageIds.addAll(block.imageIds ?: emptyList())
//w         }
//w         val attachmentsById = controller.attachments().associateBy { it.id() }
//w         val images = imageIds
//w             .mapNotNull { attachmentsById[it] }
//w             .map { PreviewItem.Image(it.id(), it.previewUri(context)) }
        // The image card is shown only when at least one id resolved to an attachment.
//w         if (images.isNotEmpty()) {
//w             Column(
//w                 modifier = Modifier
//w                     .padding(horizontal = 20.dp, vertical = 12.dp)
//w                     .fillMaxWidth()
//w                     .clip(Dimens.shapes.card)
//w                     .background(colorResource(2131099795))
//w                     .padding(20.dp)
//w             ) {
//w                 SceneCardHeader(
//w                     title = stringResource(2132019844),
//w                     onShareClick = null,
//w                     onCopyClick = null,
//w                     onMoreClick = { openImagePreview(context, images, 0) }
//w                 )
//w                 Spacer(modifier = Modifier.height(20.dp))
//w                 SectionDivider()
//w                 Spacer(modifier = Modifier.height(20.dp))
//w                 ImageGrid(
//w                     modifier = Modifier.fillMaxWidth(),
//w                     itemCount = images.size,
//w                     columns = 3
//w                 ) { index ->
//w                     SummaryImage(images[index], images, controller, scope)
//w                 }
//w             }
//w         }
        Spacer(modifier = Modifier.height(20.dp))
        // An empty Spacer with navigationBarsPadding is as tall as the navigation bar inset, so
        // the end of the scrolled content is not hidden behind the bar.
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
}

/**
 * Root of the long-audio screen. The top area switches between the tab bar and the find/replace
 * row. Below it are a pager of pages indexed by ViewMode ordinal and the player controls.
 * selectedMode and the pager are kept in step by two effects, and entering an editor mode forces
 * the Detail page.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun LongAudioContent(
    controller: AudioSectionController,
    openSummary: Boolean,
    onEditTitle: () -> Unit,
    onShareAudio: () -> Unit,
    onDownload: () -> Unit,
    onMoveToFolder: () -> Unit,
    onDeleteNote: () -> Unit,
    onPromptClick: () -> Unit,
    summaryHeader: @Composable () -> Unit,
    onTextClick: () -> Unit,
    onSearchChat: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val player = controller.player
    val editorMode = controller.editorMode
    val hasSummary = controller.hasSummary
    val scope = rememberCoroutineScope()
//w     val topicState = remember { TopicSelectionState() }
//w     val chatSearchState = remember { ChatSearchState() }
//w     val chatInputState = remember { ChatInputState() }
    // The search-chat guide is registered on every recomposition under a fixed key, replacing the
    // previous entry.
//w     LocalGuideRegistry.current.composables["search_chat_page"] = {
//w         SearchChatGuide(controller, topicState, chatSearchState, chatInputState, scope)
//w     }
    Column(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.page_background))
    ) {
        // hasSummary is read once per recomposition and used both for whether the tabs are shown
        // and for whether swiping is allowed.
        val summaryAvailable = hasSummary.value
        // Computed once, because remember has no keys. Detail is chosen only when openSummary is
        // false and no summary exists, otherwise Summary. Example: openSummary=true opens on
        // Summary even without a summary. A summary that appears later does not change this
        // starting choice.
        val selectedMode = remember {
            mutableStateOf(if (!openSummary && !summaryAvailable) ViewMode.Detail else ViewMode.Summary)
        }
        // Page index equals the ViewMode ordinal, and the page count equals the number of entries,
        // so tabs and pages match one to one.
        val pagerState = rememberPagerState(initialPage = selectedMode.value.ordinal) { ViewMode.entries.size }
        // animateContentSize smooths the height change when the tab bar and the editor row, which
        // differ in height, replace each other.
        Box(modifier = Modifier.fillMaxWidth().animateContentSize()) {
            if (editorMode.value != null) {
                LongAudioEditorRow(controller)
            } else {
                ViewModeSelector(
                    mode = selectedMode.value,
                    showTabs = summaryAvailable,
                    hasSummary = hasSummary.value,
                    canEdit = controller.canEdit.value,
                    onModeSelected = { mode ->
                        scope.launch { pagerState.animateScrollToPage(mode.ordinal) }
                    },
                    onEditTitle = onEditTitle,
                    onShareAudio = onShareAudio,
                    onDownload = onDownload,
                    onSearch = { controller.startSearch() },
//w                     onRegenerate = { controller.regenerateSummary() },
//w                     onExport = { controller.exportTranscript() },
                    onMoveToFolder = onMoveToFolder,
                    onDeleteNote = onDeleteNote,
                    onSearchChat = {
//w                         chatSearchState.open(controller)
                        onSearchChat()
                    },
                    onBack = onBack
                )
            }
        }
        // Mirrors the pager back into selectedMode, so a swipe or an animated tab change moves the
        // tab highlight once the current page changes.
        LaunchedEffect(pagerState.currentPage) {
            selectedMode.value = ViewMode.entries[pagerState.currentPage]
        }
        // Entering any editor mode jumps straight to the Detail page without animation. Returning
        // to a null mode leaves the page where it is.
        LaunchedEffect(editorMode.value) {
            if (editorMode.value != null) {
                selectedMode.value = ViewMode.Detail
                pagerState.scrollToPage(ViewMode.Detail.ordinal)
            }
        }
        // Swiping is allowed only when a summary exists. scrollToPage and animateScrollToPage
        // still move the pager when it is off. beyondViewportPageCount 2 keeps up to two pages on
        // each side composed when they are off screen.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            beyondViewportPageCount = 2,
            userScrollEnabled = summaryAvailable
        ) { page ->
            LongAudioPage(
                page,
                context,
                controller,
//w                 chatInputState,
//w                 topicState,
                onPromptClick,
                onTextClick,
                summaryHeader,
                scope
            )
        }
        // Each change in play state is forwarded to the controller.
//w         LaunchedEffect(player.playState.value) {
//w             controller.onPlaybackStateChanged(player.playState.value)
//w         }
        PlayerControls(
            player = player,
            showSideActions = true,
//w             indentActive = controller.indentEnabled.value,
//w             onLeadingAction = { controller.showChapters() },
            onLeadingAction = null,
//w             onIndentClick = { controller.toggleIndent(context) }
        )
        // A fixed 20 dp gap, then a spacer as tall as the navigation bar inset, keeps the controls
        // above the system bar.
        Spacer(modifier = Modifier.height(20.dp))
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
//w     val note = controller.noteFlow.collectAsState(null).value
    // The note counts as not read-only while it is still loading and noteFlow has only emitted its
    // initial null.
//w     val readOnly = note != null && note.isReadOnly()
//w     NoteMessageHost(
//w         state = controller.messages,
//w         readOnly = readOnly,
//w         onAction = { action ->
//w             scope.launch { controller.onMessageAction(action) }
//w         }
//w     )
}

/**
 * A 1 dp full-width line in push_detail_text at 10% alpha, used between a card header and its
 * body.
 */
@Composable
fun SectionDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(colorResource(R.color.push_detail_text).copy(alpha = 0.1f))
    )
}
