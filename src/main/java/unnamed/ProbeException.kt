package unnamed

/**
 * A failure that is expected in normal use (a probe that finds nothing, refused content): callers
 * log it as a warning where other failures are errors.
 */
class ProbeException(message: String) : Exception(message)
