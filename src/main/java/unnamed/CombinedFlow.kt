/*
 * Combines several collectable flows and, on each combined update, turns the view model's current
 * list source into one NoteListQueryResult for the collector. collect passes the flows, an array
 * factory over them and a CombinedFlowBody to combineFlows. The body reads vm.listSource, then
 * either refreshes the timeline or resets paging and queries notes, and always emits.
 */
package unnamed

import kotlinx.coroutines.flow.first

class CombinedFlow(
    private val flows: Array<CollectableFlow<*>>,
    private val vm: NoteViewModel2
) : CollectableFlow<NoteListQueryResult> {

    private class CombinedFlowBody(
        private val vm: NoteViewModel2
    ) {
        suspend operator fun invoke(collector: Emitter<NoteListQueryResult>, values: Array<Any>) {
            var notes = emptyList<Note>()

            val source = vm.listSource.value

            // A loading source emits with no notes
            if (source !is ListItem.Loading) {
                // Only a Ready source in LINEAR mode takes the refresh path. Loading was excluded
                // above, so any other source is queried.
                val linearReady = source is ListItem.Ready && vm.filteredNotes.first() == LayoutMode.LINEAR
                if (linearReady) {
                    // Linear layout refreshes the timeline in place and emits no queried notes
                    vm.refreshTimeline()
                } else {
                    // Paging state is reset to page 1 with no further pages before
                    // queryCurrentNotes runs.
                    vm.pageIndex = 1
                    vm.hasMoreNotes = false
                    notes = vm.queryCurrentNotes(source)
                }
            }

            collector.emit(NoteListQueryResult(source, notes))
        }
    }

    override suspend fun collect(collector: Emitter<NoteListQueryResult>) {
        combineFlows(
            collector,
            NoteArrayFactory(flows),
            CombinedFlowBody(vm),
            flows
        )
    }
}
