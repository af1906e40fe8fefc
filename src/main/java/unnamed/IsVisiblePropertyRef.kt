package unnamed

/**
 * This property reference is private to this file.
 */
private val IsVisiblePropertyRef = TodoItem2::isVisible
