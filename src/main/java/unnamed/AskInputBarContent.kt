/*
 * Builds the ask chat list as a composable function object that lays out a lazy column and returns
 * the caller's listState. It remembers three objects in composer slots and rebuilds each only when
 * its inputs change: a nested-scroll detector built from the keyboard controller and the current
 * enabled flag, a tap handler built from the focus controller, and the item-content lambda built
 * from the screen's data. Top padding is picked per composition from the input bar's visibility,
 * the task type and whether there are any messages.
 */
package unnamed

import android.content.Context

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import com.lorleto.prirelia.common.ui.ask.AskTaskType
import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import com.lorleto.prirelia.common.ui.ask.PointerTapHandler
import com.lorleto.prirelia.common.ui.ask.ScrollStartDetector
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues

/**
 * Content of the ask chat list. Lays out a lazy column with nested-scroll and tap handling whose
 * top padding depends on [visibilityState], [selectedType] and the messages of [askState], and
 * returns [listState].
 *
 * @param listState state of the lazy column
 * @param isEnabled value kept up to date for the scroll handler
 */
class AskInputBarContent(
    val callbacks: Callbacks,
    val visibilityState: AnimatableState,
    val listState: LazyListState,
    val scope: ScrollerStub,
    val colors: MutableState<*>,
    val context: Context,
    val askState: AskViewModel2,
    val selectedType: AskTaskType,
    val items: List<*>,
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val isSending: Boolean,
) : Function2<Composer, Int, LazyListState> {
    override fun invoke(composer: Composer, changed: Int): LazyListState {
        composer.startReplaceGroup(-674673297)
        val focusController = composer.consume(LocalFocusController)
        val keyboardController = composer.consume(LocalKeyboardController)
        // Wraps isEnabled so the remembered detector can read the latest value without being
        // recreated on each recomposition.
        val enabledState = rememberUpdatedValue(isEnabled, composer)

        val keyboardChanged = composer.changedInstance(keyboardController)
        var pointerHandler = composer.rememberedValue()
        // Slots are positional, so the remembered values must be read in the same order every
        // composition; a new detector is made only on first composition, when the slot is Empty,
        // or when the keyboard controller instance differs.
        if (keyboardChanged || pointerHandler == Composer.Empty) {
            pointerHandler = ScrollStartDetector(keyboardController, enabledState)
            composer.updateRememberedValue(pointerHandler)
        }
        val scrollDetector = pointerHandler as ScrollStartDetector

        val scrollModifier = androidx.compose.foundation.layout.b.e(Modifier, 1.0f)
            .nestedScroll(scrollDetector, null)

        val focusChanged = composer.changed(focusController)
        var tapHandler = composer.rememberedValue()
        // Same remember pattern, keyed on the focus controller instead.
        if (focusChanged || tapHandler == Composer.Empty) {
            tapHandler = PointerTapHandler(focusController)
            composer.updateRememberedValue(tapHandler)
        }
        val pointerModifier = scrollModifier.pointerInput(
            Unit,
            tapHandler as PointerInputEventHandler
        )

        val isInputBarVisible = visibilityState.visible.value as Boolean
        // For example, a visible bar gives 0; a hidden bar with ScheduledTask selected and no
        // messages gives 72; any other hidden case gives 100. Bottom padding stays 60 in every
        // case.
        val topPadding = when {
            isInputBarVisible -> 0.0f
            selectedType == AskTaskType.ScheduledTask && askState.messages.isEmpty() -> 72.0f
            else -> 100.0f
        }
        val padding = PaddingValues(
            top = topPadding,
            bottom = 60.0f
        )

        val changedType = composer.changed(selectedType)
        val changedAskState = composer.changed(askState)
        val changedItems = composer.changed(items)
        val changedContext = composer.changed(context)
        val changedScope = composer.changedInstance(scope)
        val changedCallbacks = composer.changed(callbacks)
        val changedLoading = composer.changed(isLoading)
        val changedSending = composer.changed(isSending)

        var contentLambda = composer.rememberedValue()
        // The non-short-circuit or makes every changed() call above run on each composition, which
        // keeps their slot order stable. The lambda is rebuilt if any of these eight inputs
        // changed, or on first composition.
        if (changedType or changedAskState or changedItems or changedContext or
            changedScope or changedCallbacks or changedLoading or changedSending ||
            contentLambda == Composer.Empty
        ) {
            contentLambda = AskItemContentLambda(
                selectedType,
                askState,
                context,
                scope,
                colors,
                callbacks,
                isLoading,
                isSending,
                items
            )
            composer.updateRememberedValue(contentLambda)
        }
        val contentCallback = contentLambda as (LazyListScope) -> Unit

        LazyColumn(
            modifier = pointerModifier,
            state = listState,
            contentPadding = padding,
            content = contentCallback,
            composer = composer,
            changed = 0
        )
        // Closes the group opened at the start of invoke, so no return may come before it.
        composer.endReplaceGroup()
        return listState
    }
}
