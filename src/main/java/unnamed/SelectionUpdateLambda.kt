/*
 * Runs whenever a text field's layout coordinates change. The new coordinates are always stored on
 * the field state and its layout holder. When fromUser is true, it also updates toolbar and handle
 * visibility for the current handle state and notifies the focused rectangle. It then sends the
 * new layout geometry to the input session, but only while that session is active and the field
 * has focus.
 */
package unnamed

class SelectionUpdateLambda(
    @JvmField val state: TextFieldUiState,
    @JvmField val fromUser: Boolean,
    @JvmField val canEdit: WindowFocusInfo,
    @JvmField val editor: TextSelectionController,
    @JvmField val layoutResult: EditedText,
    @JvmField val pointerHandler: TextOffsetMapping
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val cursorHandle = state.showCursorHandle
        val coordinates = p1 as NodeCoordinates
        // Coordinates are stored before the fromUser check, so they are updated even for updates
        // that did not come from the user.
        state.layoutCoordinates = coordinates
        val holder = state.layoutHolder
        if (holder != null) {
            holder.innerCoordinates = coordinates
        }
        if (fromUser) {
            if (state.handleState == HandleState.Selection) {
                // The toolbar is shown only when the floating-toolbar flag is set and the window
                // is focused; otherwise it is hidden.
                if (state.showFloatingToolbar.value as Boolean && canEdit.isFocused) {
                    editor.showToolbar()
                } else {
                    editor.hideToolbar()
                }
                val startVisible = SelectionBounds.isHandleVisible(editor, true)
                state.showStartHandle.value = startVisible
                val endVisible = SelectionBounds.isHandleVisible(editor, false)
                state.showEndHandle.value = endVisible
                // In selection mode, the cursor handle flag tracks whether the selection is
                // collapsed.
                cursorHandle.value = TextRanges.isCollapsed(layoutResult.selection)
            } else if (state.handleState == HandleState.Cursor) {
                // In cursor mode, only the cursor handle is updated, using the start handle's
                // visibility.
                cursorHandle.value = SelectionBounds.isHandleVisible(editor, true)
            }
            FocusedRectNotifier.notify(state, layoutResult, pointerHandler)
            val currentHolder = state.layoutHolder
            if (currentHolder != null) {
                val session = state.inputSession
                if (session != null && state.hasFocus) {
                    val inner = currentHolder.innerCoordinates
                    // Geometry is sent only when the inner coordinates are attached and outer
                    // coordinates exist; otherwise the update is skipped.
                    if (inner != null && inner.isAttached) {
                        val outer = currentHolder.outerCoordinates
                        if (outer != null) {
                            val layout = currentHolder.layout
                            val positionMapper = ScreenPositionMapper(inner)
                            val visibleBounds = CoordinateBounds.visibleBounds(inner)
                            // The outer node's bounds are measured in the inner node's coordinate
                            // space.
                            val outerBounds = inner.boundsOf(outer, false)
                            // Only the session that is still active may report the new layout
                            if (session.service.currentSession.get() == session) {
                                session.platform.updateLayout(layoutResult, pointerHandler, layout, positionMapper, visibleBounds, outerBounds)
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
