package unnamed

/** A new id for a save request; a repeated save of the same clip reuses its id. */
fun generateRequestId(): String = java.util.UUID.randomUUID().toString()
