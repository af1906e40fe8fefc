/*
 * Turns per-level values and indices into a path string beginning with "$", adding one segment per
 * level from the root down to depth.
 */
package unnamed

internal class JsonPathBuilder {
    object Missing

    lateinit var values: Array<Any?>
    lateinit var indices: IntArray

    var depth = 0

    fun buildPath(): String {
        val result = StringBuilder("$")
        // depth is the index of the innermost level, so depth + 1 slots are read.
        for (i in 0 until depth + 1) {
            val value = values[i]
            when {
                value is q8t -> when {
                    value.c() == gkv.b.a -> {
                        // An index of -1 adds no bracket segment at this level.
                        if (indices[i] != -1) {
                            result.append('[').append(indices[i]).append(']')
                        }
                    }
                    // A negative index here appends nothing.
                    indices[i] >= 0 -> {
                        result.append('.').append(value.e(indices[i]))
                    }
                }
                // Any other value becomes a quoted name, such as "a" giving ['a']; Missing levels
                // are skipped.
                value !== Missing -> result.append("['").append(value).append("']")
            }
        }
        return result.toString()
    }

    override fun toString(): String = buildPath()
}
