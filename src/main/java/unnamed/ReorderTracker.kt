/*
 * Wraps a text-field state holder and appends to history each distinct editor state that matches
 * the holder's current value.
 */
package unnamed

import java.util.ArrayList

class ReorderTracker(initialState: EditorValue) {
    val dataSource = TextFieldStateHolder(initialState.content.text, initialState.selection)
    var initialState = initialState
    var lastState = buildState()
    val history = ArrayList<EditorValue>()

    fun buildState() =
        EditorValue(
            dataSource.currentValue().text.toString(),
            dataSource.currentValue().selection,
            dataSource.currentValue().composition,
        )

    fun recordState(state: EditorValue): EditorValue? {
        // Records a state only if it equals the holder's snapshot and differs from the last
        // recorded state, so consecutive duplicates return null.
        if (state == buildState() && state != lastState) {
            lastState = state
            history.add(state)
            return state
        }

        return null
    }
}
