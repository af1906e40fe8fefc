/*
 * Edits a preferences snapshot so that the device whose name matches cacheKey, ignoring case,
 * moves to the front of the device list saved for session. It runs to the end without suspending.
 * create passes the preferences in through label. The reordered list is written back as Gson JSON
 * under the session's device key only when a move is needed.
 */
package unnamed

import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.lorleto.prirelia.common.ring.RingDeviceManagerHolder\$promoteCachedRingDevice\$2",
    f = "RingDeviceManagerHolder.kt",
    l = [],
    m = "invokeSuspend",
    v = 1
)
class PromoteRingDeviceContinuation(
    val session: String,
    val cacheKey: String,
    continuation: Continuation<PromoteRingDeviceContinuation>?
) : SuspendLambda(
    2,
    continuation
), (MutablePreferences, Continuation<Unit>) -> Any? {
    var label: Any? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val continuation = PromoteRingDeviceContinuation(session, cacheKey, completion as Continuation<PromoteRingDeviceContinuation>?)
        continuation.label = value
        return continuation
    }

    override fun invoke(p1: MutablePreferences, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as PromoteRingDeviceContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val preferences = label as MutablePreferences
        val list = ConnectedDevices.loadDeviceList(preferences, session)
        val iterable: Iterable<ListEntry> = list
        var target: ListEntry? = null

        // Only the first case-insensitive match is taken as the entry to promote.
        for (elem in iterable) {
            if (
                StringsKt.equals(
                    elem.getName(),
                    cacheKey,
                    true
                )
            ) {
                target = elem
                break
            }
        }
        val entry = target ?: return Unit
        // When there is no match, or the match is already first, the preferences are left
        // untouched.
        if (list.firstOrNull() == entry) return Unit
        val key = ConnectedDevices.deviceMacKey(session)
        val gson: Gson = ApiRequests.gson
        val collection = listOf(entry)
        val iterable2 = iterable
        // Every entry whose name matches cacheKey is left out here, so with key "b" the list [A,
        // b, B] is saved as [b, A].
        val destination = ArrayList<ListEntry>()
        for (item in iterable2) {
            val element = item
            if (
                    !StringsKt.equals(
                        element.getName(),
                        cacheKey,
                        true
                    )
               ) {
                destination.add(element)
            }
        }
        // Example: [A, b, C] with cacheKey "B" is saved as [b, A, C].
        val json = gson.toJson(
            CollectionUtils2.plus(
                collection,
                destination
            )
        )
        preferences.set(key, json) // 重新存入 dataStore
        return Unit
    }
}
