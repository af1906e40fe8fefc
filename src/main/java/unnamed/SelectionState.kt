package unnamed

/** The search's selection (the first commit lacks it; SearchViewModel creates one and calls nothing on it). */
class SelectionState
