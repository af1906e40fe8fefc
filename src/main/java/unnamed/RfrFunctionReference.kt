/*
 * Exposes the holder's promotePrimary as a three-argument function, passing the string, list and
 * continuation straight through and returning its result.
 */
package unnamed

import kotlin.coroutines.Continuation

private class RfrFunctionReference(
    private val receiver: RingDeviceManagerHolder
) : Function3<String, List<*>, Continuation<*>, Any?> {
    override fun invoke(str: String, list: List<*>, cx: Continuation<*>): Any? {
        return receiver.promotePrimary(str, list, cx)
    }
}
