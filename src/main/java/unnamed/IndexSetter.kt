/*
 * Setter used by LabelledRow's node update to write the index into LabelState.
 */
package unnamed

internal val IndexSetter: (LabelState, Int) -> Unit = { state, value -> state.index = value }
