package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TodoTabFlow(private val upstream: MappedStringFlow) : Flow<TodoTab> {

    class TodoTabCollector(private val downstream: FlowCollector<TodoTab>) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            val tab = if (value == null) {
                TodoTab.Priority
            } else {
                TodoTab.valueOf(value)
            }
            downstream.emit(tab)
        }
    }

    override suspend fun collect(collector: FlowCollector<TodoTab>) {
        upstream.collect(TodoTabCollector(collector))
    }
}
