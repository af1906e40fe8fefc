/*
 * Exposes ByteArray::size as a reusable property reference through the companion object.
 */
package unnamed

import kotlin.reflect.KProperty1

class ArraySizeProperty {
    companion object {
        val SIZE: KProperty1<ByteArray, Int> = ByteArray::size
    }
}
