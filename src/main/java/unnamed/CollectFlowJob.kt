/*
 * Suspends while collecting a nullable-Boolean verification flow, routing each value through
 * FlowEmitCollector into the shared error state or into onVerifyResult.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Boolean?>.collectFlowJob(
    hasError: MutableState<Boolean>,
    errorCount: MutableIntState,
    onVerifyResult: suspend (Boolean) -> Unit,
) {
    collect(FlowEmitCollector(onVerifyResult, hasError, errorCount))
}
