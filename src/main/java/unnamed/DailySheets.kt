package unnamed

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/**
 * The review sheet and its time picker dialog share one RequestGate, which is kept across
 * recompositions.
 */
fun DailyReviewSheet(
    viewModel: AppViewModel2,
    visible: Boolean,
    onDismiss: () -> Unit,
    composer: ComposerScope,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-2074365777)
    // Only visible is compared here. viewModel and onDismiss contribute just the caller's bits in
    // changed.
    val dirty = (if (restartComposer.changed(visible)) 32 else 16) or changed
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x91) != 144)) {
        val context = restartComposer.consume(LocalContext) as Context
        var rememberedScope = restartComposer.rememberedValue()
        val empty = ComposerScope.empty
        if (rememberedScope === empty) {
            rememberedScope = createCompositionScope(restartComposer.applyCoroutineContext(), restartComposer)
        }
        val scope = rememberedScope as CoroutineScope
        var rememberedState = restartComposer.rememberedValue()
        // The gate is created once and stored, so the sheet content and the dialog always see the
        // same instance.
        if (rememberedState === empty) {
            rememberedState = RequestGate()
            restartComposer.updateRememberedValue(rememberedState)
        }
        val timePickerState = rememberedState as RequestGate
        ShellEchoSheetItem(
            "每日回顾",
            visible,
            onDismiss,
            rememberComposableBlock(242723711, true, ReviewReminderLambda(scope, timePickerState), restartComposer),
            restartComposer,
            dirty and 0x70 or 0xd80
        )
        // The dialog is composed beside the sheet, not inside it. Its visibility comes from the
        // gate, not from the visible flag.
        DailyTimePickerDialog(timePickerState, restartComposer, 0)
    } else {
        restartComposer.skipToGroupEnd()
    }
    // The restart block is given the caller's changed, not dirty, so it compares again on rerun.
    restartComposer.endRestartGroup()?.updateBlock = DailyReviewSheetRestart(viewModel, visible, onDismiss, changed)
}

/**
 * This has the same shape as the daily review sheet, but its content is a fixed lambda with no
 * gate or dialog.
 */
fun ChatHistorySheet(
    viewModel: AppViewModel2,
    visible: Boolean,
    onDismiss: () -> Unit,
    composer: ComposerScope,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(53222291)
    val dirty = (if (restartComposer.changed(visible)) 32 else 16) or changed
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x91) != 144)) {
        val context = restartComposer.consume(LocalContext) as Context
        var rememberedScope = restartComposer.rememberedValue()
        if (rememberedScope === ComposerScope.empty) {
            rememberedScope = createCompositionScope(restartComposer.applyCoroutineContext(), restartComposer)
        }
        val scope = rememberedScope as CoroutineScope
        ShellEchoSheetItem(
            "Chat history",
            visible,
            onDismiss,
            ChatHistoryLambdas.sheetContent,
            restartComposer,
            dirty and 0x70 or 0xd80
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    restartComposer.endRestartGroup()?.updateBlock = ChatHistorySheetRestart(viewModel, visible, onDismiss, changed)
}

fun IconTextRow(
    iconRes: Int,
    iconAlpha: Float,
    text: String,
    onClick: () -> Unit,
    composer: ComposerScope,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.startRestartGroup(-497606791)
    var dirty = (if (restartComposer.changed(iconRes)) 4 else 2) or changed
    // Bit value 2 in defaults marks iconAlpha as omitted. Its dirty bits are then forced to 0x30,
    // and alpha becomes 1.0 below.
    val alphaDefaulted = defaults and 2
    if (alphaDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changed(iconAlpha)) 32 else 16)
    }
    // text is compared only when the caller gave no bits for it in the 0x180 slot.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(text)) 256 else 128)
    }
    var alpha = iconAlpha
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        if (alphaDefaulted != 0) {
            alpha = 1.0f
        }
        val base = Modifier.Companion
        val fillWidth = androidx.compose.foundation.layout.b.g(base, 1.0f)
        var click = restartComposer.rememberedValue()
        if (click === ComposerScope.empty) {
            click = ClickAction(onClick, 2)
            restartComposer.updateRememberedValue(click)
        }
        val rowModifier = animatedSize(
            paddingOf(
                androidx.compose.foundation.b.b(fillWidth, false, null, null, click as () -> Unit, 15),
                24.0f,
                12.0f
            ),
            null,
            3
        )
        val verticalAlignment = Alignments.centerVertically
        val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, restartComposer, 48)
        val keyHash = restartComposer.compoundKeyHash.hashCode()
        val localMap = restartComposer.currentLocalMap()
        val materialized = materializeModifier(restartComposer, rowModifier)
        val constructor = ComposeUiNode.constructor
        // A node can be started only when an applier is present.
        if (restartComposer.applier == null) {
            invalidApplier()
        }
        restartComposer.startReusableNode()
        // A new node is created while inserting; otherwise the existing node is reused.
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        // All node properties are written between the node start and finishNode.
        NodeUpdater.set(restartComposer, ComposeUiNode.setMeasurePolicy, measurePolicy)
        NodeUpdater.set(restartComposer, ComposeUiNode.setLocalMap, localMap)
        NodeUpdater.set(restartComposer, ComposeUiNode.setKeyHash, keyHash)
        NodeUpdater.reconcile(restartComposer, ComposeUiNode.applyDeferred)
        NodeUpdater.set(restartComposer, ComposeUiNode.setModifier, materialized)
        val iconModifier = androidx.compose.foundation.layout.b.n(alphaModifier(base, alpha), 22.0f)
        drawIcon(
            painterFromResource(iconRes, restartComposer, dirty and 0xe),
            null,
            iconModifier,
            ColorResources.resolve(2131099920, restartComposer),
            restartComposer,
            56,
            0
        )
        spacer(restartComposer, androidx.compose.foundation.layout.b.r(base, 8.0f))
        val fontSize = sp(17)
        textLabel(
            text, null, ColorResources.resolve(2131099920, restartComposer), fontSize, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, restartComposer, dirty shr 6 and 0xe or 0xc00, 0, 131058
        )
        restartComposer.finishNode(true)
    } else {
        restartComposer.skipToGroupEnd()
    }
    // alpha already holds 1.0 when it was defaulted, and defaults is passed along, so the restart
    // defaults it again.
    restartComposer.endRestartGroup()?.updateBlock = IconTextRowRestart(iconRes, alpha, text, onClick, changed, defaults)
}

/**
 * Shows the time picker dialog, with its visibility read from the gate's dialogVisible.
 */
fun DailyTimePickerDialog(timePickerState: RequestGate, composer: ComposerScope, changed: Int) {
    val restartComposer = composer.startRestartGroup(-541356873)
    val dirty = (if (restartComposer.changed(timePickerState)) 4 else 2) or changed
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        var rememberedScope = restartComposer.rememberedValue()
        val empty = ComposerScope.empty
        if (rememberedScope === empty) {
            rememberedScope = createCompositionScope(restartComposer.applyCoroutineContext(), restartComposer)
        }
        val scope = rememberedScope as CoroutineScope
        // The cast assumes dialogVisible always holds a Boolean.
        val dialogVisible = timePickerState.dialogVisible.value as Boolean
        // The dismiss handler is rebuilt when the scope or the gate changes.
        val invalid = restartComposer.changed(scope) or restartComposer.changed(timePickerState)
        var onDismiss = restartComposer.rememberedValue()
        if (invalid || onDismiss === empty) {
            onDismiss = DismissTimePicker(scope, timePickerState)
            restartComposer.updateRememberedValue(onDismiss)
        }
        showDialog(
            dialogVisible,
            null,
            null,
            null,
            0L,
            onDismiss as () -> Unit,
            rememberComposableBlock(-187508573, true, TimePickerDialogContent(scope, timePickerState), restartComposer),
            restartComposer,
            1572864,
            30
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    restartComposer.endRestartGroup()?.updateBlock = TimePickerDialogRestart(timePickerState, changed)
}
