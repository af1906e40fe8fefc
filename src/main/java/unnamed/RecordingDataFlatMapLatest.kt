/*
 * Forwards to the collector every value of a set flow chosen by the name list. The list is paired
 * with the recording data store's data only when it has entries.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RecordingDataFlatMapLatest(private val viewModel: RecordingViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<DataStoreData?>,
        list: List<String>
    ) {
        val context = viewModel.context
        // An empty list never touches the data store and emits a fixed value instead.
        val flow: Flow<MutableSet<String?>> = if (list.isEmpty()) {
            FlowOfList(EmptySet.a)
        } else {
            uwg.i(
                DownloadedFileNamesFlow(
                    MediaFiles.getDataStore2(context).getData(),
                    list
                )
            )
        }
        // emitAll suspends until the chosen flow completes, so the collector receives all of its
        // values in order.
        @Suppress("UNCHECKED_CAST")
        collector.emitAll(flow as Flow<DataStoreData?>)
    }
}
