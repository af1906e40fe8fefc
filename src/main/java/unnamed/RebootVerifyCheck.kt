/*
 * Predicate that is true only when the result's value is not null.
 */
package unnamed

class RebootVerifyCheck {

    suspend operator fun invoke(result: ConnectionTracker.Result): Boolean {
        return result.value != null
    }
}
