package unnamed

/**
 * Equality compares all five fields, with candidates compared element by element in order.
 */
data class RimeState(val input: String, val preedit: String, val candidates: List<String>, val commit: String, val handled: Boolean)
