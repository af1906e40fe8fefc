/*
 * Calls each registered Listener in array order, suspending on each in turn, and gives each one a
 * new DispatchCall that wraps the same payload with 0.
 */
package unnamed

/**
 * 依序將事件分發給所有已註冊的監聽器。
 */
public class EventDispatcher : EventTarget {

	private val listeners = GrowableArray(0, arrayOfNulls<Listener>(16))

	public override suspend fun dispatch(payload: FloatRect) {
		val items = listeners.items
		val size = listeners.count
		for (i in 0 until size) {
			val listener = items[i] as Listener
			val call = DispatchCall(payload, 0)
			listener.invokeListener(call)
		}
	}
}
