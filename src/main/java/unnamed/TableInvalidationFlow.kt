/*
 * Filters a flow of changed-name sets down to the watched tables. Each upstream set becomes the
 * set of watched tables that StringsKt.matches pairs with any name in it. Only non-empty results
 * are passed downstream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TableInvalidationFlow(
    private val upstream: Flow<Set<String>>,
    private val tables: Array<String>
) : Flow<Set<String>> {

    class TableInvalidationCollector(
        private val downstream: FlowCollector<Set<String>>,
        private val tables: Array<String>
    ) : FlowCollector<Set<String>> {
        override suspend fun emit(value: Set<String>) {
            // Every watched table is compared with every changed name. Building a set means a
            // table matched by several names appears only once.
            val result = buildSet {
                for (table in tables) {
                    for (upstreamTable in value) {
                        if (StringsKt.matches(table, upstreamTable, true)) {
                            add(table)
                        }
                    }
                }
            }
            // Sets with no watched table are dropped, so downstream collectors only see relevant
            // changes.
            if (result.isNotEmpty()) {
                downstream.emit(result)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(TableInvalidationCollector(collector, tables))
    }
}
