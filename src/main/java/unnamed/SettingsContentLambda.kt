/*
 * Compose content body that renders one of two UIs depending on kind: kind 0 shows a list of
 * calendar toggles, and any other kind shows a picker sheet with a header, a square picker area
 * and a row of two buttons. Both branches ask shouldExecute with the changed bitmask and call
 * skipToGroupEnd when the body may be skipped. Click callbacks are cached in composer slots and
 * rebuilt only when their captured objects change. The second branch emits its layout nodes by
 * hand: each node is started, created or reused, given its properties through NodeUpdater, and
 * then closed with endNode.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.todo.showSheetButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.aspectRatio

/** Merged composable content bodies; [kind] selects which one runs. */
class SettingsContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * composerArg must be a Composer and changedArg a boxed Int, and first and second are cast
     * according to kind, so a mismatched argument throws ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // rememberedValue returns this sentinel for a slot that has never been written, and the
        // checks below compare against it by identity.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val state = first as CalendarDeviceSettingsState
                val context = second as Context
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The first argument is false only when the low two bits of changed equal 2. For
                // example, changed=2 passes false, so the body may be skipped, while changed=0 or
                // changed=3 passes true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // With no calendars, a single status line replaces the list, and isLoading
                    // picks which of two string resources it shows.
                    if (state.calendars.isEmpty()) {
                        // Each branch opens a replace group with its own key so the two shapes
                        // stay distinct, and the single endReplaceGroup after the if closes
                        // whichever group was opened.
                        composer.startReplaceGroup(851396174)
                        val statusText = if (state.isLoading) {
                            ringStatusTextFor(context, 2132018032)
                        } else {
                            ringStatusTextFor(context, 2132018042)
                        }
                        showTextItem(statusText, composer, 0)
                    } else {
                        composer.startReplaceGroup(842892564)
                    }
                    composer.endReplaceGroup()
                    // When the list is empty this loop runs zero times; otherwise each entry emits
                    // a toggle, followed by a divider on every row except the last.
                    state.calendars.forEachIndexed { index, entry ->
                        val name = entry.name
                        val color = entry.color
                        // A calendar counts as checked unless its id maps to exactly false. For
                        // example, with the map {a=false}, a is unchecked, while b (missing, so
                        // null) and any id mapped to true are checked.
                        val checked = (state.enabledStates.value as Map<*, *>)[entry.id] != false
                        // Toggles are disabled while either loading or updating is in progress.
                        val toggleEnabled = !state.isLoading && !state.isUpdating
                        // changedInstance compares by identity and changed compares by equality,
                        // so a new state object or an unequal entry forces a fresh callback.
                        val invalid = composer.changedInstance(state) or composer.changed(entry)
                        // Slots are read in the same order on every composition, so this slot
                        // always belongs to the toggle callback of this row position.
                        var onToggle = composer.rememberedValue()
                        if (invalid || onToggle === empty) {
                            onToggle = CalendarToggleCallback(state, entry)
                            composer.updateRememberedValue(onToggle)
                        }
                        showToggleWithIcon(name, color, checked, toggleEnabled, onToggle as Function1, composer, 0)
                        // With three calendars, indices 0 and 1 get a divider and index 2 does
                        // not.
                        if (index != state.calendars.lastIndex) {
                            composer.startReplaceGroup(-429904271)
                            showDivider(0, composer)
                        } else {
                            composer.startReplaceGroup(-451337046)
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    // When skipping, the content emitted in the previous composition is left in
                    // place unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 takes this branch.
                val sheetModel = first as PickerSheetModel
                val host = second as CoroutineScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The picker state is created only when the slot is empty, seeded from
                    // selectedValue through Number.toLong. Later changes to selectedValue do not
                    // recreate it.
                    var pickerSlot = composer.rememberedValue()
                    if (pickerSlot === empty) {
                        pickerSlot = SheetPickerState((sheetModel.selectedValue.value as Number).toLong())
                        composer.updateRememberedValue(pickerSlot)
                    }
                    val pickerState = pickerSlot as SheetPickerState
                    val modifier = Modifier.Companion
                    val columnModifier = v3p.f(
                        b03.b(
                            (androidx.compose.foundation.layout.b.g(modifier, 0.88f)).clip(byj.b.k),
                            hcc.a(2131099769, composer),
                            lqq.a,
                        ),
                        16.0f,
                    )
                    // Measure policy for the outer container, built with top arrangement and start
                    // alignment.
                    val columnPolicy = qdc.a(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash and composition locals are read before startReusableNode, so
                    // they describe the position where this node is about to be emitted.
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = ozc.c(composer, columnModifier)
                    // Node setters shared by every layout node emitted below.
                    val nodeConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ayc.b()
                    }
                    // The same applier check, reusable-node start and create-or-reuse step repeat
                    // for each of the four nodes in this branch.
                    composer.startReusableNode()
                    // During insertion a new node is built from the shared constructor; otherwise
                    // the node already at this position is reused and only its properties are
                    // updated.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // For this first node, the measure policy, locals and key hash are set one by
                    // one and reconcile is run before the modifier is set. Later nodes combine the
                    // key-hash and reconcile steps in a single NodeUpdater.setKeyHash call.
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.set(composer, setLocals, columnLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    NodeUpdater.set(composer, setKeyHash, columnKeyHash)
                    val initNode = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    NodeUpdater.reconcile(composer, initNode)
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.set(composer, setModifier, columnMaterialized)

                    // This header node is opened inside the still-open column and holds the title
                    // and the action text.
                    val headerModifier = androidx.compose.foundation.layout.b.g(modifier, 1.0f)
                    val topStart = Alignment.TopStart
                    val headerPolicy = ws3.d(topStart, false)
                    val headerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerMaterialized = ozc.c(composer, headerModifier)
                    if (composer.applier == null) {
                        ayc.b()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, headerPolicy)
                    NodeUpdater.set(composer, setLocals, headerLocals)
                    NodeUpdater.setKeyHash(headerKeyHash, composer, setKeyHash, composer, initNode)
                    NodeUpdater.set(composer, setModifier, headerMaterialized)
                    val titleAlignment = Alignment.Center
                    val boxScope = BoxScopeInstance
                    // The title is placed with Alignment.Center, and the action text below uses
                    // Alignment.CenterEnd in the same header scope.
                    val titleModifier = boxScope.b(modifier, titleAlignment)
                    val title = aiv.g(2132020221, composer)
                    val titleSize = vow.d(18)
                    val titleWeight = FontWeight.Bold
                    olw.b(title, titleModifier, hcc.a(2131100965, composer), titleSize, null, titleWeight, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024)
                    val actionAligned = boxScope.b(modifier, Alignment.CenterEnd)
                    // The header action callback is rebuilt whenever the host scope or the sheet
                    // model instance changes.
                    val actionInvalid = composer.changedInstance(host) or composer.changedInstance(sheetModel)
                    var onHeaderAction = composer.rememberedValue()
                    if (actionInvalid || onHeaderAction === empty) {
                        onHeaderAction = HeaderActionCallback(host, sheetModel)
                        composer.updateRememberedValue(onHeaderAction)
                    }
                    val actionModifier =
                        androidx.compose.foundation.b.b(actionAligned, false, null, null, onHeaderAction as Function0, 15)
                    val actionText = aiv.g(2132018139, composer)
                    val actionSize = vow.d(18)
                    olw.b(actionText, actionModifier, Color.c(hcc.a(2131100965, composer), 0.8f), actionSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056)
                    // This closes only the header node; the column stays open until the final
                    // endNode.
                    composer.endNode()

                    // aspectRatio(1f) keeps the picker area square, so its height follows from the
                    // width the earlier modifiers give it.
                    val pickerModifier = (rax.a(modifier, 20.0f, composer, modifier, 1.0f)).aspectRatio(1.0f)
                    val pickerPolicy = ws3.d(topStart, false)
                    val pickerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val pickerLocals = composer.currentCompositionLocalMap
                    val pickerMaterialized = ozc.c(composer, pickerModifier)
                    if (composer.applier == null) {
                        ayc.b()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, pickerPolicy)
                    NodeUpdater.set(composer, setLocals, pickerLocals)
                    NodeUpdater.setKeyHash(pickerKeyHash, composer, setKeyHash, composer, initNode)
                    NodeUpdater.set(composer, setModifier, pickerMaterialized)
                    // The picker works on the remembered pickerState. Of the three callbacks, only
                    // the primary button's receives pickerState.
                    showPicker(pickerState, composer, 0)
                    composer.endNode()

                    o6v.a(composer, androidx.compose.foundation.layout.b.i(modifier, 20.0f))
                    // The row that holds the two buttons is arranged from the start and aligned to
                    // the top.
                    val rowPolicy = bur.a(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = ozc.c(composer, modifier)
                    if (composer.applier == null) {
                        ayc.b()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, rowPolicy)
                    NodeUpdater.set(composer, setLocals, rowLocals)
                    NodeUpdater.setKeyHash(rowKeyHash, composer, setKeyHash, composer, initNode)
                    NodeUpdater.set(composer, setModifier, rowMaterialized)
                    val secondaryText = aiv.g(2132018325, composer)
                    val secondaryBackground = Color.d
                    val secondaryColor = hcc.a(2131099816, composer)
                    // The secondary callback captures only the host and the sheet model, so it is
                    // rebuilt when either instance changes.
                    val secondaryInvalid = composer.changedInstance(host) or composer.changedInstance(sheetModel)
                    var onSecondary = composer.rememberedValue()
                    if (secondaryInvalid || onSecondary === empty) {
                        onSecondary = SecondaryButtonCallback(host, sheetModel)
                        composer.updateRememberedValue(onSecondary)
                    }
                    showSheetButton(secondaryText, secondaryBackground, secondaryColor, onSecondary as Function0, composer, 48)
                    val primaryText = lf.a(12.0f, 2132018371, composer, composer, modifier)
                    val primaryBackground = hcc.a(2131099920, composer)
                    val primaryColor = hcc.a(2131100965, composer)
                    // The primary callback also depends on pickerState. Because that state comes
                    // from a remembered slot, a rebuild normally follows only from a new host or
                    // sheet model.
                    val primaryInvalid = composer.changedInstance(host) or composer.changedInstance(sheetModel) or composer.changedInstance(pickerState)
                    var onPrimary = composer.rememberedValue()
                    if (primaryInvalid || onPrimary === empty) {
                        onPrimary = PrimaryButtonCallback(host, sheetModel, pickerState)
                        composer.updateRememberedValue(onPrimary)
                    }
                    showSheetButton(primaryText, primaryBackground, primaryColor, onPrimary as Function0, composer, 0)
                    // The first endNode closes the row and the second closes the column. Every
                    // startReusableNode must be matched by an endNode in reverse order, or the
                    // node tree loses its nesting.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                // Both branches return Unit, whether they executed or skipped.
                return Unit
            }
        }
    }
}
