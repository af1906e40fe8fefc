/*
 * Collects verification results: a null emission sets the shared error flag and raises the error
 * count, while a true or false value is passed on to onValue.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class FlowEmitCollector(
    private val onValue: suspend (Boolean) -> Unit,
    private val hasError: MutableState<Boolean>,
    private val errorCount: MutableIntState
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        when (value) {
            null -> {
                hasError.value = true
                errorCount.intValue++
            }
            else -> onValue(value)
        }
    }
}
