/*
 * Setter used by LabelledRow's node update to assign the text style on a LabelState.
 */
package unnamed

internal val ContentSetter: (LabelState, TextStyle) -> Unit = { state, value -> state.style = value }
