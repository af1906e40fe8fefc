/*
 * Chooses its work by kind. Kind 0 logs the string value at debug level under a fixed tag, and
 * kind 1 only checks that the value is a Float. Any other kind converts each list element through
 * s3s.z and wraps the results with ipk.
 */
package unnamed

import timber.log.Timber

class ValueMapper3(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            Timber.tag("DeviceConnectionHistory").d(value as String)
            Unit
        }

        1 -> {
            // A value that is not a Float throws ClassCastException here.
            value as Float
            Unit
        }

        else -> {
            val iterable = value as List<*>
            val collection = ArrayList<zok>(iterable.size)
            for (item in iterable) {
                val saver = s3s.z
                // A stored false or null restores to nothing
                val restored = if (item != false && item != null) saver.b.invoke(item) as zok else null
                collection.add(restored!!)
            }
            ipk(collection)
        }
    }
}
