/*
 * Draws a recording card's content as a composable lambda: unless skipping is allowed, it marks
 * resumePromptDismissed, resets the constraint layout scope held by cardAnimator and creates two
 * references. A bold duration text is placed on the first reference, and a column is placed on the
 * second, constrained relative to the duration. The column holds an inner node that shows a paused
 * label only when recordingStatus is Paused, then a pulse label only when recordingPulse is true.
 * Every group and node started here is closed in reverse order, so the composer's groups stay
 * balanced.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

class CardRecordingContent(
    private val resumePromptDismissed: MutableState<Unit>,
    private val cardAnimator: CardRecordingStateHolder,
    private val formatDuration: Function0<Unit>,
    private val tapAction: Long,
    private val focusedCardState: BooleanState,
    private val recordingPulse: Boolean,
    private val recordingStatus: SpinnerPhase
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // With changed = 6, 6 and 3 = 2, so if the composer also permits skipping the whole body
        // is skipped and the earlier output kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            resumePromptDismissed.value = Unit
            val scope = cardAnimator
            // Reset the layout scope before declaring references
            scope.container.elements.clear()
            scope.counter = 0
            composer.startReplaceableGroup(-1072425463)
            var references = scope.references
            // Built once and cached on the scope; later compositions reuse the same object.
            if (references == null) {
                references = scope.References()
                scope.references = references
            }
            // Created in this order on each pass: the first anchors the duration text, the second
            // the status column.
            val durationRef = scope.createReference()
            val statusRef = scope.createReference()
            // Composer.Empty marks a slot never written, so DurationConstraints is stored on first
            // composition and read back afterwards.
            var durationConstraints: Any? = composer.rememberedValue()
            val empty = Composer.Empty
            if (durationConstraints === empty) {
                durationConstraints = DurationConstraints
                composer.updateRememberedValue(durationConstraints)
            }
            val modifier = Modifier
            val durationModifier = CardRecordingStateHolder.constrainAs(modifier, durationRef, durationConstraints as (Any?) -> Unit)
            val durationText = RecordingListUi.formatDuration(tapAction, false)
            val durationSize = vow.d(40)
            val fontWeight = FontWeight.Bold
            // The colour comes from focusedCardState.value cast to Color, so that state must hold
            // a Color or the cast throws ClassCastException.
            TextComposable(durationText, durationModifier, (focusedCardState.value as Color).a, durationSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 199680, 0, 131024)
            // The status constraints capture durationRef, so they are rebuilt when durationRef
            // differs from the last composition or the slot is empty.
            val durationChanged = composer.changed(durationRef)
            var statusConstraints: Any? = composer.rememberedValue()
            if (durationChanged || statusConstraints === empty) {
                statusConstraints = StatusConstraints(durationRef)
                composer.updateRememberedValue(statusConstraints)
            }
            val statusModifier = CardRecordingStateHolder.constrainAs(modifier, statusRef, statusConstraints as (Any?) -> Unit)
            val arrangement = Arrangement.Top
            val outerPolicy = qdc.a(arrangement, Alignment.CenterHorizontally, composer, 48)
            val outerKeyHash = composer.compoundKeyHash.hashCode()
            val outerLocals = composer.currentCompositionLocalMap
            val outerModifier = ozc.c(composer, statusModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ayc.b()
            }
            // On first insertion a new node is created; on recomposition the existing node is
            // reused, and the setters below update its measure policy, locals, key hash and
            // modifier.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(composer, setMeasurePolicy, outerPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(composer, setLocals, outerLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            NodeUpdater.set(composer, setKeyHash, outerKeyHash)
            val applyNode = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
            NodeUpdater.reconcile(composer, applyNode)
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(composer, setModifier, outerModifier)
            val rowScope = byj.a
            o6v.a(composer, androidx.compose.foundation.layout.b.i(modifier, 8.0f))
            val innerModifier = kt0.a(modifier, Alignment.Center)
            val innerPolicy = qdc.a(arrangement, Alignment.Start, composer, 0)
            val innerKeyHash = composer.compoundKeyHash.hashCode()
            val innerLocals = composer.currentCompositionLocalMap
            val materializedInner = ozc.c(composer, innerModifier)
            if (composer.applier == null) {
                ayc.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, innerPolicy)
            NodeUpdater.set(composer, setLocals, innerLocals)
            NodeUpdater.setKeyHash(innerKeyHash, composer, setKeyHash, composer, applyNode)
            NodeUpdater.set(composer, setModifier, materializedInner)
            // Both branches open a group with its own key, so the single endReplaceableGroup below
            // closes whichever ran.
            if (recordingStatus == SpinnerPhase.Paused) {
                composer.startReplaceableGroup(1446697661)
                val pausedText = aiv.g(2132017793, composer)
                val pausedSize = vow.d(18)
                TextComposable(pausedText, null, hcc.a(2131099920, composer), pausedSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131058)
            } else {
                composer.startReplaceableGroup(1439536599)
            }
            composer.endReplaceableGroup()
            composer.endNode()
            if (recordingPulse) {
                SpacerOutline.startGroupWithSpacer(8.0f, -240174275, composer, composer, modifier)
                val pulseText = aiv.g(2132017780, composer)
                val pulseSize = vow.d(14)
                TextComposable(pulseText, null, hcc.a(2131099962, composer), pulseSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131058)
            } else {
                // An empty group keeps the following endReplaceableGroup matched when no pulse
                // label is shown.
                composer.startReplaceableGroup(-247629651)
            }
            composer.endReplaceableGroup()
            // Closes the outer node, then the group opened with key -1072425463 at the start of
            // the body.
            composer.endNode()
            composer.endReplaceableGroup()
        }
    }
}
