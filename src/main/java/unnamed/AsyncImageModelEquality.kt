/*
 * Defines a pluggable way to compare and hash image models, with a default that compares two
 * AsyncImageModel instances field by field and falls back to ordinary equals and hashCode for any
 * other values. The hash combines the same fields that equality checks, so values that compare
 * equal get the same hash.
 */
package unnamed

/**
 * Decides how image models are compared and hashed.
 */
interface AsyncImageModelEquality {
    fun isEqual(first: Any?, second: Any?): Boolean
    fun hashOf(value: Any?): Int

    companion object {
        val DEFAULT: AsyncImageModelEquality = object : AsyncImageModelEquality {
            override fun isEqual(
                first: Any?,
                second: Any?
            ): Boolean {
                if (first === second) return true
                if (first !is AsyncImageModel || second !is AsyncImageModel) return first == second
                // Quality and extras are compared by identity (!==), so two models holding equal
                // but distinct quality or extras objects are treated as different.
                if (first.activity != second.activity || first.source != second.source || first.size != second.size || first.options != second.options || first.quality !== second.quality || first.extras !== second.extras) return false
                return true
            }

            override fun hashOf(value: Any?): Int {
                return if (value is AsyncImageModel) {
                    var result = value.activity.hashCode()
                    result = 31 * result + value.source.hashCode()
                    // slot of an always-null field
                    result = 31 * result
                    result = 31 * result + value.size.hashCode()
                    // slot of an always-null field
                    result = 31 * result
                    result = 31 * result + value.options.hashCode()
                    result = 31 * result + value.quality.hashCode()
                    result = 31 * result + value.extras.hashCode()
                    result
                } else {
                    // For a null value, Kotlin's Any?.hashCode returns 0.
                    value.hashCode()
                }
            }

            override fun toString() = "AsyncImageModelEqualityDelegate.Default"
        }
    }
}
