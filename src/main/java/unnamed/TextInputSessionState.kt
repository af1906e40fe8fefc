/*
 * Holds the input session's dependencies and applies a single edit block to the editor's edit
 * processor.
 */
package unnamed

private class TextInputSessionState(
    private val editor: TextFieldEditor,
    private val inputSession: RingConfig,
    private val connection: InputHost,
    private val onImeAction: (ImeActionKind) -> Unit,
    private val focusHandler: AbstractProvider,
    private val sessionController: InputSessionController,
    private val imeOptions: RingState,
    private val onDone: () -> Unit,
    private val textFieldState: BoundSource,
    private val onFocusChanged: (Boolean) -> Unit,
) {
    fun runEdit(block: (TextFieldEditState) -> Unit) {
        // The begin and end calls bracket the block, so the edits it makes are grouped into one
        // batch edit.
        editor.beginBatchEdit()
        editor.editProcessor.apply(block)
        editor.endBatchEdit()
    }
}
