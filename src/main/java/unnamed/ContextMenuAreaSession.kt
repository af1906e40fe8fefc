/*
 * Calls s() on the manager, forwards any text and selection pair from a() to j, then sets C to
 * true.
 */
package unnamed

suspend fun ContextMenuAreaSession(selectionManager: TextFieldSelectionManager) {
    selectionManager.s()
    val textAndSelection = TextFieldSelectionManager.a(selectionManager)

    if (textAndSelection != null) {
        val (text, selection) = textAndSelection

        selectionManager.j?.c(text, selection)
    }

    selectionManager.C = true
}
