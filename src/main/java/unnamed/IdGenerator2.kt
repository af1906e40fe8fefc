package unnamed

import java.util.UUID

/**
 * New ids for records made on this device (notes, markers, sessions).
 */
object IdGenerator2 {
    fun newId(): String = UUID.randomUUID().toString()

    fun generate(): String = newId()
}
