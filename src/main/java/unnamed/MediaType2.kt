/*
 * Wraps a media type string with value equality. Two instances are equal and hash alike exactly
 * when their representation strings match, compared as is without case folding.
 */
package unnamed

class MediaType2(
    val representation: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaType2) return false

        return representation == other.representation
    }

    override fun hashCode(): Int = representation.hashCode()

    override fun toString(): String = "MediaType(representation='$representation')"

    companion object {
        /**
         * These are shared instances for the any-type and any-text wildcards.
         */
        val anyType = MediaType2("*/*")
        val textAny = MediaType2("text/*")
    }
}
