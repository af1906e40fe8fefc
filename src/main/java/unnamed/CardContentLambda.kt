/*
 * Composes a sheet as one column containing three parts. The first is a drag-handle box. The
 * second is a header box with a back button, a title and an animated action area. The third is a
 * scrollable body column that renders BindCardSheet.form. Every layout node follows the same
 * sequence: check the applier, start a reusable node, then create or reuse it. Next come the
 * measure policy, the composition locals, the key hash and the modifier, and finally an endNode.
 * Callbacks are cached in remembered slots and rebuilt when stateHolder changes. The displayed
 * values come from stateHolder's bindState, codeState and loadingState.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.b
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PainterResources_androidKt

class CardContentLambda(val stateHolder: BindStateHolder, val navigator: TaskScope, val context: Context) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val flags = p2 as Int
        // The first argument is true unless the low two bits of flags equal 2. For example, flags
        // 2 gives false, and flags 3 gives true. When shouldExecute returns false, everything is
        // skipped through skipToGroupEnd.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val root = Modifier.Empty
            val modifier = b.c(b.g(root, 1.0f), 0.9f)
            val pointerKey = Unit
            // Remembered slots are positional, so the same sequence of rememberedValue calls must
            // happen on every composition. Here the slot is filled once with
            // BindCardSheet.ConsumeDragHandler.
            var dragHandler = composer.rememberedValue()
            val empty = Composer.Empty
            if (dragHandler === empty) {
                dragHandler = BindCardSheet.ConsumeDragHandler
                composer.updateRememberedValue(dragHandler)
            }
            // With Unit as its key, the pointer-input handler is not restarted on recomposition.
            // Clipping to the top-rounded shape happens after pointerInput is applied.
            val sheetModifier = ClipModifiers.clip(
                PointerInputModifiers.pointerInput(modifier, pointerKey, dragHandler as PointerInputEventHandler),
                SheetShapes.defaults.topRounded
            )
            val sheetColor = ColorResources.colorOf(2131099768, composer)
            val rectangle = RectShapes.rectangle
            val backgroundModifier = BackgroundModifiers.background(sheetModifier, sheetColor, rectangle)
            val top = Arrangement.Top

            // Sheet column
            val columnPolicy = ColumnLayouts.measurePolicy(top, Alignments.Defaults.centerHorizontally, composer, 48)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = ModifierMaterializer.materialize(composer, backgroundModifier)
            val nodeFactory = UiNodeOps.Setters.nodeConstructor
            // Every node requires an applier. Without one, invalidApplier is called and a
            // NullPointerException is thrown before any node is created.
            if (composer.nodeApplier() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A node is created only while inserting. On recomposition the existing node is
            // reused, and the setters that follow update it.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.Setters.setMeasurePolicy
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
            val setLocals = UiNodeOps.Setters.setLocals
            NodeUpdater.set(composer, setLocals, columnLocals)
            // The key hash is boxed so it can be passed to the generic setter. reconcile is then
            // run against keyHashHook for this outer column.
            val boxedKeyHash: Int? = columnKeyHash
            val setKeyHash = UiNodeOps.Setters.setKeyHash
            NodeUpdater.set(composer, setKeyHash, boxedKeyHash)
            val keyHashHook = UiNodeOps.Setters.keyHashHook
            NodeUpdater.reconcile(composer, keyHashHook)
            val setModifier = UiNodeOps.Setters.setModifier
            NodeUpdater.set(composer, setModifier, columnModifier)

            // Drag handle
            val handleAreaModifier = b.i(root, 16.0f)
            val center = Alignments.Defaults.center
            val handleAreaPolicy = BoxLayouts.measurePolicy(center, false)
            val handleKeyHash = composer.compositeKeyHashCode.hashCode()
            val handleLocals = composer.currentCompositionLocalMap
            val handleModifier = ModifierMaterializer.materialize(composer, handleAreaModifier)
            if (composer.nodeApplier() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, handleAreaPolicy)
            NodeUpdater.set(composer, setLocals, handleLocals)
            NodeUpdater.setKeyHash(handleKeyHash, composer, setKeyHash, composer, keyHashHook)
            NodeUpdater.set(composer, setModifier, handleModifier)
            BoxLayouts.box(
                BackgroundModifiers.background(
                    ClipModifiers.clip(b.i(b.r(root, 36.0f), 5.0f), RoundedShapes.pill),
                    ColorResources.colorOf(2131099923, composer),
                    rectangle
                ), composer, 0
            )
            // Closes only the drag-handle box. The sheet column opened earlier remains open for
            // the header and body.
            composer.endNode()

            // Header row
            val headerAreaModifier = PaddingModifiers.padding(b.g(root, 1.0f), 16.0f, 0.0f, 2)
            val topStart = Alignments.Defaults.topStart
            val headerPolicy = BoxLayouts.measurePolicy(topStart, false)
            val headerKeyHash = composer.compositeKeyHashCode.hashCode()
            val headerLocals = composer.currentCompositionLocalMap
            val headerModifier = ModifierMaterializer.materialize(composer, headerAreaModifier)
            if (composer.nodeApplier() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, headerPolicy)
            NodeUpdater.set(composer, setLocals, headerLocals)
            NodeUpdater.setKeyHash(headerKeyHash, composer, setKeyHash, composer, keyHashHook)
            NodeUpdater.set(composer, setModifier, headerModifier)
            val centerStart = Alignments.Defaults.centerStart
            val boxScope = AlignedBoxScope
            val backModifier = boxScope.transform(root, centerStart)
            val backIcon = PainterResources_androidKt.load(2131231483, composer, 0)
            val holder = stateHolder
            val holderChanged = composer.changed(holder)
            var clickAction = composer.rememberedValue()
            // The click action is rebuilt whenever holder changes as well as on first use.
            // Otherwise a stale SheetClickAction would keep pointing at an old holder.
            if (holderChanged || clickAction === empty) {
                clickAction = SheetClickAction(holder, 0)
                composer.updateRememberedValue(clickAction)
            }
            ImageButtons.show(backModifier, backIcon, 0.0f, false, false, 0L, null, clickAction as Function0, null, composer, 64, 380)
            val titleModifier = boxScope.transform(root, center)
            val title = StringResources.get(2132019872, composer)
            val titleSize = TextUnits.sp(17)
            val titleWeight = TextWeight.heading
            TextComposables.text(title, titleModifier, ColorResources.colorOf(2131099920, composer), titleSize, titleWeight, 0L, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056)
            // A nested box at centerEnd holds the animated action. It is opened here and closed by
            // the first of the two consecutive endNode calls.
            val actionAreaModifier = boxScope.transform(root, Alignments.Defaults.centerEnd)
            val actionPolicy = BoxLayouts.measurePolicy(topStart, false)
            val actionKeyHash = composer.compositeKeyHashCode.hashCode()
            val actionLocals = composer.currentCompositionLocalMap
            val actionModifier = ModifierMaterializer.materialize(composer, actionAreaModifier)
            if (composer.nodeApplier() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, actionPolicy)
            NodeUpdater.set(composer, setLocals, actionLocals)
            NodeUpdater.setKeyHash(actionKeyHash, composer, setKeyHash, composer, keyHashHook)
            NodeUpdater.set(composer, setModifier, actionModifier)
            // The action is shown only while the input differs from the stored value
            val isVerifying = (holder.bindState.value as CardFormState).input.text != holder.codeState.value
            // Both the fade-in and the fade-out use the same arguments. The content is cached
            // under a fixed key through ComposableLambdas.remember and receives holder, navigator
            // and context.
            VisibilityAnimations.animatedVisibility(
                isVerifying, null, Transitions.fadeIn(null, 3),
                Transitions.fadeOut(null, 3), null,
                ComposableLambdas.remember(1706642225, true, SheetActionContent(holder, navigator, context), composer),
                composer, 200064, 18
            )
            // The first endNode closes the action box and the second closes the header box. The
            // nesting would break if either were removed or reordered.
            composer.endNode()
            composer.endNode()
            // Adds a fixed gap between the header and the scrollable body.
            Spacers.spacer(composer, b.i(root, 16.0f))

            // Render card body
            val bodyAreaModifier = ScrollModifiers.verticalScroll(
                PaddingModifiers.padding(WeightModifiers.weight(1.0f, b.g(root, 1.0f), true), 16.0f, 0.0f, 2),
                ScrollModifiers.rememberState(composer), false, 14
            )
            val bodyPolicy = ColumnLayouts.measurePolicy(top, Alignments.Defaults.start, composer, 0)
            val bodyKeyHash = composer.compositeKeyHashCode.hashCode()
            val bodyLocals = composer.currentCompositionLocalMap
            val bodyModifier = ModifierMaterializer.materialize(composer, bodyAreaModifier)
            if (composer.nodeApplier() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, bodyPolicy)
            NodeUpdater.set(composer, setLocals, bodyLocals)
            NodeUpdater.setKeyHash(bodyKeyHash, composer, setKeyHash, composer, keyHashHook)
            NodeUpdater.set(composer, setModifier, bodyModifier)
            // bindState is read here, so a change to it triggers recomposition of this content.
            val currentBindState = holder.bindState.value as CardFormState
            val holderChangedForForm = composer.changed(holder)
            var changeHandler = composer.rememberedValue()
            // As with the click action, the field-change handler is rebuilt when holder changes so
            // that edits are sent to the current holder.
            if (holderChangedForForm || changeHandler === empty) {
                changeHandler = BindFieldChangeHandler(holder)
                composer.updateRememberedValue(changeHandler)
            }
            // true while holder.loadingState is false. It is passed to the form, which therefore
            // receives false during loading.
            val safeNavigator = !(holder.loadingState.value as Boolean)
            BindCardSheet.form(currentBindState, changeHandler as Function1, 0, 0, 0, safeNavigator, composer, 0, 28)
            // The first endNode closes the body column and the second closes the outer sheet
            // column opened at the top.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
