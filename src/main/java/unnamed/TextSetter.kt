package unnamed

/**
 * Setter lambda: simple (LabelState, String) -> Unit assignment.
 */
internal val TextSetter: (LabelState, String) -> Unit = { state, value -> state.text = value }
