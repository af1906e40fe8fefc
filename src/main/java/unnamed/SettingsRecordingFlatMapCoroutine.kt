package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SettingsRecordingFlatMapCoroutine {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        account: RingClientHolder?
    ) {
        // Without a client an empty list is used as the source
        val v: Flow<Any?> = if (account == null) ListFlow(emptyList<Any?>()) else RecordingDataFlow(account.batteryFlowRef, account)
        // emitAll suspends until the chosen source flow completes.
        collector.emitAll(v)
    }
}
