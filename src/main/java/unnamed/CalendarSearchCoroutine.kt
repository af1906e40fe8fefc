/*
 * Runs one debounced keyword search over a visible date range and writes its progress into four
 * Compose states. It clears old results, waits 250 ms, publishes the trimmed query, then skips,
 * flags an over-long query, or calls searchFn. Cancellation is rethrown and rechecked after
 * suspension so a cancelled run does not overwrite state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

private suspend fun calendarSearchCoroutine(
    q: String,
    tagFilter: SearchFilter,
    searchFn: suspend (LocalDate, LocalDate, String) -> CalendarKeywordSearchResult,
    visibleRange: DateRange,
    results: MutableState<List<CalendarEvent2>>,
    tooLong: MutableState<Boolean>,
    searching: MutableState<Boolean>,
    committedText: MutableState<String>,
) {
    // 实时检索: debounce 250ms 后提交 committedText 再检索, 避免每键触发检索.
    val trimmed = q.trim()
    // 结果先清空, 新查询期间不展示上一轮旧结果.
    results.value = emptyList()
    tooLong.value = false
    searching.value = false

    // Debounce point: if the caller cancels this coroutine on the next keystroke, it stops here
    // before committedText changes.
    delay(250L)
    committedText.value = trimmed

    when {
        // TODOS 模式或空串时不检索.
        trimmed.isEmpty() || tagFilter == SearchFilter.TODOS -> {}

        // 按 code point 计长 (emoji 计 1 而非 2).
        trimmed.codePointCount(0, trimmed.length) > 64 -> {
            tooLong.value = true
        }

        else -> {
            searching.value = true
            try {
                val result = searchFn(visibleRange.start, visibleRange.end, trimmed)
                coroutineContext.ensureActive()
                results.value = result.events
                tooLong.value = result.partialFailure
            } catch (c: CancellationException) {
                throw c
            } catch (fallthrough: Exception) {
                coroutineContext.ensureActive()
                // 检索失败按 partialFailure = true 处理.
                tooLong.value = true
            } finally {
                // Skipped when cancelled, so the newer run that replaced this one keeps control of
                // the searching flag.
                if (coroutineContext.isActive) {
                    searching.value = false
                }
            }
        }
    }
}
