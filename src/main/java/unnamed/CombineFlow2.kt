/*
 * Once every flow has emitted, each later emission passes the latest values of the first four
 * flows to transform and emits its result, so fewer than four flows fail.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class CombineFlow2(
    private val flows: Array<Flow<Any?>>,
    private val transform: suspend (Any?, Any?, Any?, Any?) -> Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combineTransform(*flows) { args ->
            emit(transform(args[0], args[1], args[2], args[3]))
        }.collect(collector)
    }
}
