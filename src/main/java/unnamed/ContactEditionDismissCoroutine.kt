/*
 * Signals dismissal by emitting null on the editor's events.
 */
package unnamed

suspend fun ContactEditorState.dismiss() {
  events.emit(null)
}
