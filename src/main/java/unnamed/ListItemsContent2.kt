/*
 * Renders a column body listing quick-open targets as ripple buttons, marking the target whose id
 * matches the current selection. For each target it builds a selection callback keyed on whether
 * that target is selected. It also builds a click callback keyed on the colors, the click handler,
 * the selection model and the target. Both are cached in the composer's remembered slots, so
 * recomposition reuses them while their inputs stay unchanged.
 */
package unnamed

import java.util.UUID
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ListItemsContent2(
     val items: List<QuickOpenTarget>,
     val selectionState: QuickCreateConfigModel,
     val colors: SnapshotState<EventColors>,
     val onItemClick: Function1<UUID?, Unit>
)
: Function3<ColumnScope, Composer, Int, Unit> {

     override fun invoke(
          scope: ColumnScope,
          composer: Composer,
          changed: Int
     ) {
          // With changed = 16, the test (16 and 17) != 16 is false, so the composer may skip the
          // whole body and jump to the group end.
          if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
               composer.skipToGroupEnd()
               return
          }
          for (quickOpenTarget in items) {
               // If nothing is selected, selectedTarget?.id is null, so a target whose id is null
               // also counts as selected.
               val slctd = quickOpenTarget.id == selectionState.snapshot.selectedTarget?.id
               // Remembered callbacks are recreated only when their inputs change.
               val selectionChanged = composer.changed(slctd)
               // rememberedValue reads slots in order, so the selection and click callbacks must
               // be read and updated in the same sequence on every pass.
               var selectionCallback = composer.rememberedValue()
               if (selectionChanged || selectionCallback === Composer.Empty) {
                    selectionCallback = ItemSelectionCallback(slctd)
                    composer.updateRememberedValue(selectionCallback)
               }
               val modifier = h2t.a(
                    Modifier.Companion,
                    false,
                    selectionCallback as Function1<Any?, Unit>
               )

               // Non-short-circuit or makes every changed call run and record its input, which
               // keeps the slot positions stable.
               val clickChanged = composer.changed(colors) or composer.changed(onItemClick) or
                    composer.changedInstance(selectionState) or composer.changed(quickOpenTarget)
               var clickCallback = composer.rememberedValue()
               if (clickChanged || clickCallback === Composer.Empty) {
                    clickCallback = ItemClickCallback(
                         onItemClick,
                         selectionState,
                         quickOpenTarget,
                         colors
                    )
                    composer.updateRememberedValue(clickCallback)
               }

               // Each target gets its own button, whose content receives the target and its
               // selected state.
               MyRippleButtonBottomPos(
                    clickCallback as Function0<Unit>,
                    modifier,
                    false,
                    null,
                    kic.c(
                         1113773886,
                         true,
                         ItemContent(
                              quickOpenTarget = quickOpenTarget,
                              slctd = slctd
                         ),
                         composer
                    ),
                    composer,
                    196608,
                    28
               )
          }
     }
}
