/*
 * Forwards each ItemEvent to ItemUpdater.update along with the editor's current content, read at
 * call time.
 */
package unnamed

class ItemUpdateLambda : Function1<Any?, Any?> {
    private val editorState: EditorState

    constructor(editorState: EditorState) {
        this.editorState = editorState
    }

    override fun invoke(event: Any?): Any? {
        ItemUpdater.update(event as ItemEvent, (editorState.content))
        return Unit
    }
}
