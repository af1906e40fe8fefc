/*
 * Compose element that builds an mdw node from the text field's focus, hover, layout, state,
 * selection, cursor, scroll and toolbar inputs. On recomposition it copies the new values onto the
 * existing node rather than creating a new one. update first saves several old values, because
 * later steps compare them against the new ones to decide what to restart, cancel or invalidate.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.node.ModifierNodeElement

internal data class TextFieldCoreModifier(
    val isFocused: Boolean,
    val isDragHovered: Boolean,
    val textLayoutState: bmw,
    val textFieldState: klx,
    val textFieldSelectionState: wiw,
    val cursorBrush: yu3,
    val writeable: Boolean,
    val scrollState: rhs,
    val orientation: Orientation,
    val toolbarRequester: zbx,
    val platformSelectionBehaviors: bip?,
) : ModifierNodeElement<mdw>() {
    override fun create(): mdw =
        mdw(
            isFocused,
            isDragHovered,
            textLayoutState,
            textFieldState,
            textFieldSelectionState,
            cursorBrush,
            writeable,
            scrollState,
            orientation,
            toolbarRequester,
            platformSelectionBehaviors
        )

    override fun update(node: mdw) = with(node) {
        // Read before any field is overwritten, so the checks at the end compare old against new.
        val previousR2 = r2()
        val previousIsFocused = this.q
        val previousTextFieldState = this.t
        val previousTextLayoutState = this.s
        val previousTextFieldSelectionState = this.u
        val previousScrollState = this.x

        this.q = this@TextFieldCoreModifier.isFocused
        this.r = this@TextFieldCoreModifier.isDragHovered
        this.s = this@TextFieldCoreModifier.textLayoutState
        this.t = this@TextFieldCoreModifier.textFieldState
        this.u = this@TextFieldCoreModifier.textFieldSelectionState
        this.v = this@TextFieldCoreModifier.cursorBrush
        this.w = this@TextFieldCoreModifier.writeable
        this.x = this@TextFieldCoreModifier.scrollState
        this.y = this@TextFieldCoreModifier.orientation
        this.z = this@TextFieldCoreModifier.toolbarRequester
        this.A = this@TextFieldCoreModifier.platformSelectionBehaviors

        // Focus and drag-hover are merged into one flag, so text dragged over an unfocused field
        // counts the same as focus.
        K.r2(
            this@TextFieldCoreModifier.textFieldState,
            this@TextFieldCoreModifier.textFieldSelectionState,
            this@TextFieldCoreModifier.textLayoutState,
            this@TextFieldCoreModifier.isFocused || this@TextFieldCoreModifier.isDragHovered,
        )

        // Move the toolbar handler over to the new requester.
        val toolbarHandler = M
        // The old requester's link is cleared first so a replaced requester stops pointing at this
        // handler; if the requester is unchanged, the link is set again two lines below.
        toolbarHandler.q.a = null
        toolbarHandler.q = this@TextFieldCoreModifier.toolbarRequester
        this@TextFieldCoreModifier.toolbarRequester.a = toolbarHandler
        // The requester's status follows the handler's n flag at the moment of the update.
        this@TextFieldCoreModifier.toolbarRequester.b =
            if (toolbarHandler.n) ybx.Attached else ybx.Detached

        // When r2() is now false, D is cancelled and dropped, and C's b is swapped to null before
        // cancelling, so a repeat call finds null and cancels nothing twice.
        if (!r2()) {
            D?.cancel(null)
            D = null
            C?.let { it.b.getAndSet(null)?.cancel(null) }
        } else if (!previousIsFocused ||
            previousTextFieldState != this@TextFieldCoreModifier.textFieldState ||
            !previousR2
        ) {
            // Runs only on a transition: the field was not focused before, the state object
            // changed, or r2() was false before; a field that stays focused on the same state
            // skips it.
            s2()
        }

        // Only these four inputs trigger the call below; changes to cursor brush, writeable,
        // orientation or toolbar alone do not.
        if (previousTextFieldState != this@TextFieldCoreModifier.textFieldState ||
            previousTextLayoutState != this@TextFieldCoreModifier.textLayoutState ||
            previousTextFieldSelectionState != this@TextFieldCoreModifier.textFieldSelectionState ||
            previousScrollState != this@TextFieldCoreModifier.scrollState
        ) {
            kje.g(this).a0()
        }
    }
}
