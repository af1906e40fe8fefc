/*
 * Holds three untyped fields whose roles depend on the constructor. Built with a client, a request
 * and a callback, it copies a credential's payload into the request and runs it on the client's
 * service, or reports an error message as a failure Status. Built empty, it holds two state
 * holders and a channel that awaitResult uses to show a record and wait for a selection.
 */
package unnamed

import com.google.android.gms.common.api.Status
import java.util.Objects

class TaskCompletionCallback : ResultCallback {

    constructor(client: ApiClient, request: ApiRequest, callback: StatusCallback) {
        first = request
        second = callback
        Objects.requireNonNull(client)
        third = client
    }

    constructor() {
        first = StateHolders.stateOf(false)
        second = StateHolders.stateOf(null)
        third = ChannelFactory.create(0, 7, null)
    }

    override fun onResult(result: Credential) {
        val data = result as CredentialData
        val request = first as ApiRequest
        request.payload = data.payload
        (third as ApiClient).service.execute(request, ResultForwarder(this, second as StatusCallback, this))
    }

    override fun onError(s: String) {
        val status: Status = StatusFactory.fromMessage(s)
        (second as StatusCallback).onFailure(status)
    }

    val first: Any?

    val second: Any?

    val third: Any?

    @Suppress("UNCHECKED_CAST")
    suspend fun awaitResult(db: ContactRecord): SelectionOutcome {
        val showing = first as MutableStateHolder<Boolean>
        (second as MutableStateHolder<ContactRecord>).value = db
        showing.value = true
        // Suspends until the channel delivers, so showing is cleared only after a value arrives.
        val result = ChannelReceiver.receiveFrom(third as ResultChannel<*>) as SelectionOutcome
        showing.value = false
        return result
    }
}
