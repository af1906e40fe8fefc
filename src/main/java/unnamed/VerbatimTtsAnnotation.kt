package unnamed

/**
 * A request to speak this text verbatim.
 * @param verbatim The text to be spoken.
 * @constructor Creates a new [VerbatimTtsAnnotation].
 */
class VerbatimTtsAnnotation(val verbatim: String) : TtsAnnotation() {
    /**
     * Equality depends only on verbatim, which keeps it consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerbatimTtsAnnotation) return false
        return verbatim == other.verbatim
    }

    override fun hashCode(): Int = verbatim.hashCode()

    override fun toString(): String = "VerbatimTtsAnnotation(verbatim=$verbatim)"
}
