/*
 * Runs a suspend block under a time limit. withTimeout and withTimeoutOrNull wrap the caller's
 * continuation in a TimeoutCoroutine. runTimeoutCoroutine then schedules the timeout on the
 * context's delay before starting the block through runCatchingSuspend.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

@JvmName("runTimeoutCoroutine")
fun <U, T : U> runTimeoutCoroutine(
    coroutine: TimeoutCoroutine<U, T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    val timeoutHandle =
       coroutine.uCont.context.getDelayOrDefault()
            .invokeOnTimeout(
                timeoutMillis = coroutine.time,
                block = coroutine,
                context = coroutine.context
            )
    // The timeout handle is attached to the coroutine's completion so it can be disposed there
    // instead of lingering after the block ends.
    coroutine.disposeOnCompletion(
        DisposeOnErrorObserver(
            disposable = timeoutHandle,
        )
    )
    return PrimitiveWrapperHelper.runCatchingSuspend(
        value = coroutine,
        shouldRethrow = false,
        receiver = coroutine,
        block = block
    )
}

@JvmName("withTimeout")
public suspend fun <T> withTimeout(
    timeMillis: Long,
    block: suspend CoroutineScope.() -> T
): Any? {
    // Unlike withTimeoutOrNull, which returns null here, a zero or negative limit throws without
    // running the block.
    if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately", null)
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        runTimeoutCoroutine(coroutine = TimeoutCoroutine(timeMillis, uCont), block = block)
    }
}


/**
 * 带超时执行 [block]，超时时返回 null。
 * 只捕获由本次超时引发的 [TimeoutCancellationException]，其他异常照常抛出。
 *
 * @return [block] 的结果；超时或 [timeMillis] <= 0 时为 null
 */
suspend fun <RESULT> withTimeoutOrNull(
    timeMillis: Long,
    block: suspend CoroutineScope.() -> RESULT?
): Any? {
    if (timeMillis <= 0L) return null

    // The variable is kept outside the lambda so the catch can tell whether the exception came
    // from this call's own timeout. A timeout carrying any other coroutine, such as an outer
    // scope's, is rethrown.
    var coroutine: TimeoutCoroutine<*, *>? = null
    return try {
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val timedCoroutine = TimeoutCoroutine(timeMillis, uCont)
            coroutine = timedCoroutine
            runTimeoutCoroutine(
                coroutine = timedCoroutine,
                block = block
            )
        }
    } catch (e: TimeoutCancellationException) {
        if (e.coroutine === coroutine) {
            null
        } else {
            throw e
        }
    }
}
