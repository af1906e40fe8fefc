/*
 * Compose pieces for sheet overlays: a container that layers slot composables around its content,
 * a host that shows a sheet from a request holder, a pill-shaped text button, and two sheet
 * wrappers. Both wrappers follow one flow: while visible, back calls onDismiss, and a
 * LaunchedEffect keyed on visible runs sheetVisibilityEffect, which sets a hiding flag and then
 * the shown flag that an outer fade follows.
 */
@file:JvmName("ActionSheetKt")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

@Composable
fun ActionSheetContent(
    slots: ActionSheetSlots = remember { ActionSheetSlots() },
    content: @Composable () -> Unit,
) {
    // Box stacks children in composition order, so behindContent draws under content, aboveContent
    // over it, and topmost over everything.
    Box(Modifier.fillMaxWidth()) {
        slots.behindContent.composables.forEach { (_, composable) ->
            composable()
        }

        // Only content sees these slots through popupProvider, because the slot layers are
        // composed outside this provider; as a static local, a new slots object recomposes all of
        // content.
        CompositionLocalProvider(popupProvider provides slots) {
            content()
        }

        slots.aboveContent.composables.forEach { (_, composable) ->
            composable()
        }

        slots.topmost.composables.forEach { (_, composable) ->
            composable()
        }
    }
}

/**
 * Sheet 정보가 RequestHolder에 담겨 있으면 화면에 표시하고,
 * null이면 표시하지 않는 Composable.
 */
@Composable
fun SheetHost(requestHolder: SheetRequestHolder, modifier: Modifier = Modifier) {
    // Returns before any remember call when no sheet is requested, so nothing is composed until a
    // sheet appears.
    val sheetInfo = requestHolder.sheet.value ?: return
    val scope = rememberCoroutineScope()

    val isShow = requestHolder.visible.value
    // Dismissing only turns visible off and leaves the sheet value in place, so the content stays
    // composed while it fades out; remembering keeps the lambda stable across recompositions.
    val onDismiss: () -> Unit = remember(scope, requestHolder) {
        { scope.launch { requestHolder.visible.value = false } }
    }

    AnimatedSheet(visible = isShow, onDismiss = onDismiss) {
        CardContentComposable(sheetInfo, scope, requestHolder)
    }
}

@Composable
fun PopupText(
    modifier: Modifier,
    text: String,
    textColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    // Clipping before background and clickable gives a circular fill and ripple, and padding last
    // sits inside the clickable area, so the whole pill takes taps.
    Text(
        text,
        modifier = modifier
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        color = textColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

private val popupProvider = staticCompositionLocalOf(PopupProviderFactory())

fun getPopupProvider() = popupProvider

//region FlatActionSheet (내부)
@Composable
fun FlatActionSheet(
    // state
    visible: Boolean,
    expanded: Boolean = false,
    draggable: Boolean = false,
    scrimColor: Color = getDefaultScrimColor(),
    dismissible: Boolean = true,
    // callback
    onDismiss: () -> Unit,
    // composable
    header: (@Composable (Modifier) -> Unit)? = null,
    handle: @Composable () -> Unit = {},
) {
    // 미리 상태 할당
    val visibleState = remember { mutableStateOf(false) }
    // Both start false, so the sheet fades in only after the effect below runs, even if visible is
    // true at first composition.
    val hiding = remember { mutableStateOf(false) }

    val onBack = remember(onDismiss) { { onDismiss() } }
    // Back is intercepted only while visible is true, so during the closing delay and fade it
    // falls through.
    BackHandler(enabled = visible, onBack = onBack)

    // A change of visible cancels the previous run: re-showing within the 100 ms delay stops the
    // pending hide, and hiding goes back to false.
    LaunchedEffect(visible) {
        sheetVisibilityEffect(visible, hiding, visibleState)
    }

    AnimatedVisibility(
        visible = visibleState.value,
        enter = fadeIn(),
        exit = fadeOut(tween(durationMillis = 200)),
    ) {
        FlatActionSheetContent(scrimColor, dismissible, onDismiss, hiding, draggable, expanded, header, handle)
    }
}
//endregion

//region AnimatedSheet (내부)
@Composable
fun AnimatedSheet(
    visible: Boolean,
    alignment: Alignment = Alignment.Center,
    enter: EnterTransition = fadeIn(tween(durationMillis = 300, delayMillis = 100)),
    exit: ExitTransition = fadeOut(tween(durationMillis = 300)),
    scrimColor: Color = getDefaultScrimColor(),

    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {

    // 미리 상태 할당
    val visibleState = remember { mutableStateOf(false) }
    val hiding = remember { mutableStateOf(false) }

    val onBack = remember(onDismiss) { { onDismiss() } }
    BackHandler(visible, onBack)

    LaunchedEffect(visible) {
        sheetVisibilityEffect(visible, hiding, visibleState)
    }

    // This outer fade covers the whole sheet; the enter and exit parameters go to
    // AnimatedSheetContent instead.
    AnimatedVisibility(
        visible = visibleState.value,
        enter = fadeIn(),
        exit = fadeOut(tween(durationMillis = 200))

    ) {
        AnimatedSheetContent(scrimColor, onDismiss, alignment, enter, exit, hiding, content)
    }

}

internal suspend fun PointerInputScope.detectSheetDrag(
    onDrag: (Float) -> Unit,
    onDragEnd: (Float, Float) -> Unit,
) {
    val onStart = {}
    val onCancel = {}
    // A drag only starts once the pointer has moved past this distance
    val touchSlop = 10.dp.toPx()
    // The slop is converted with the current density, so at density 2.0 it is 20 px.
    awaitPointerEventScope {
        trackSheetDrag(touchSlop, onCancel, onDrag, onDragEnd, onStart)
    }
}

fun getDefaultScrimColor() =
    Color.Black.copy(alpha = 0.2f)


//endregion
