/*
 * Runs the captured suspending block with the key and returns its result.
 */
package unnamed

class StringStoreValueCoroutine(private val block: suspend (String?) -> Any?, private val key: String) {

    suspend operator fun invoke(): Any? {
        return block(key)
    }
}
