/*
 * Composable body for one tab: it caches a TabReduction, an ExitSpec, a TargetMarker, a
 * TabLayoutBlock, a SelectedValueMatcher and a TabExitBlock in the composer's remembered slots,
 * then passes them to TabRow along with a remembered composable lambda wrapping TabItemContent.
 * The slots are read positionally in a fixed order, so every rememberedValue call must happen on
 * each run in the same sequence; skipping or reordering one would hand back another slot's object
 * and fail its cast. Most cached values are rebuilt only when their key changes: the
 * segment-target match, the reduction instance, selectedValue or exit.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

class TabSelectorContent(
    val tabState: RingScope<Any?>,
    val selectedValue: Any?,
    val onSelect: (StateReducer<Any?>) -> TabReduction,
    val selectionState: SelectionState<Any?>,
    val items: SnapshotStateList<Any?>,
    val colors: ComposableLambdaImpl,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the body when nothing changed and the composer allows skipping.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            var rememberedReduction = composer.rememberedValue()
            if (rememberedReduction === Composer.Empty) {
                // Computed only on the first composition and reused afterwards, even if onSelect
                // or selectionState later change.
                rememberedReduction = onSelect(selectionState)
                composer.updateRememberedValue(rememberedReduction)
            }
            val reduction = rememberedReduction as TabReduction

            val segment = tabState.segment()
            val targetState = tabState.targetState
            // Records whether this tab's being the segment target differs from the last
            // composition, which forces the exit spec to be rebuilt.
            val isSegmentTarget = composer.changed(segment.target() == selectedValue)
            var rememberedExit = composer.rememberedValue()
            if (isSegmentTarget || rememberedExit === Composer.Empty) {
                // The tab that is the segment target gets no exit; any other tab takes the exit
                // from a fresh onSelect result rather than from the cached reduction.
                rememberedExit = if (tabState.segment().target() == selectedValue) {
                    ExitSpec.NONE
                } else {
                    onSelect(selectionState).exit
                }
                composer.updateRememberedValue(rememberedExit)
            }
            val exit = rememberedExit as ExitSpec

            var rememberedMarker = composer.rememberedValue()
            if (rememberedMarker === Composer.Empty) {
                // The marker object is created once so the modifier keeps the same instance; its
                // isTarget state is refreshed on every run below.
                rememberedMarker = SelectionState.TargetMarker(selectedValue == targetState.value)
                composer.updateRememberedValue(rememberedMarker)
            }
            val marker = rememberedMarker as SelectionState.TargetMarker

            val enter = reduction.enter
            val reductionChanged = composer.changedInstance(reduction)
            var rememberedMeasure = composer.rememberedValue()
            // The layout block depends only on the reduction, so it is rebuilt just when a
            // different reduction instance appears.
            if (reductionChanged || rememberedMeasure === Composer.Empty) {
                rememberedMeasure = TabLayoutBlock(reduction)
                composer.updateRememberedValue(rememberedMeasure)
            }
            val layoutModifier = layout(Modifier, rememberedMeasure as TabLayoutBlock)
            // Updated on each composition so the remembered marker follows the current target
            // state, e.g. switching targetState to this tab's value sets it to true.
            marker.isTarget.value = selectedValue == targetState.value
            val modifier = layoutModifier.a0(marker)

            val valueChanged = composer.changedInstance(selectedValue)
            var rememberedMatcher = composer.rememberedValue()
            if (valueChanged || rememberedMatcher === Composer.Empty) {
                rememberedMatcher = SelectedValueMatcher(selectedValue)
                composer.updateRememberedValue(rememberedMatcher)
            }
            val matcher = rememberedMatcher as SelectedValueMatcher

            val exitChanged = composer.changed(exit)
            var rememberedExitBlock = composer.rememberedValue()
            if (exitChanged || rememberedExitBlock === Composer.Empty) {
                rememberedExitBlock = TabExitBlock(exit)
                composer.updateRememberedValue(rememberedExitBlock)
            }

            TabRow(
                tabState,
                matcher,
                modifier,
                enter,
                exit,
                rememberedExitBlock as TabExitBlock,
                rememberComposableLambda(
                    -143346359,
                    true,
                    TabItemContent(items, selectedValue, selectionState, colors),
                    composer
                ),
                composer,
                12582912
            )
        } else {
            // Nothing changed and skipping is allowed, so the previous output of this group is
            // kept.
            composer.skipToGroupEnd()
        }
    }
}
