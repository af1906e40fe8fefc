package unnamed

/**
 * Creates a fresh [LabelState] node.
 */
internal val LabelStateFactory: () -> LabelState = ::LabelState
