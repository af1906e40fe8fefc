/*
 * Predicate that checks whether the store's current session equals the expected value.
 */
package unnamed

class SelectedDeviceCheck(private val store: FavoriteRepository, private val expected: ExpectedValue) : () -> Boolean {
    override fun invoke(): Boolean {
        return FavoriteRepository.currentSession(store) == expected
    }
}
