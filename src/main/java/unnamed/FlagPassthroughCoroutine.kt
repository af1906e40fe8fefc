/*
 * Identity function on a Boolean, used as the predicate passed to first.
 */
package unnamed

class FlagPassthroughCoroutine {
    operator fun invoke(result: Boolean): Boolean {
        return result
    }
}
