/*
 * Exposes the holder's matchesActiveRing as a (String) -> Any? function value.
 */
package unnamed

class StringDelegateFunctionRef(private val receiver: RingDeviceManagerHolder) : (String) -> Any? {
    override fun invoke(address: String): Any? = receiver.matchesActiveRing(address)
}
