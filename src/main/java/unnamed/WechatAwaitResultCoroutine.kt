package unnamed

import kotlinx.coroutines.withTimeoutOrNull

/**
 * 若 [timeoutMillis] 内未收到回调，或收到的结果为 null → 语义化为 [AuthorizationErrorCode.RETURNED_WITHOUT_CALLBACK]。
 */
suspend fun awaitResult(
    timeoutMillis: Long,
    gate: WechatAuthorizationAttempt,
): CurationResult = withTimeoutOrNull(timeoutMillis) { gate.results.receive() }
    ?: CurationResult.Failure(AuthorizationErrorCode.RETURNED_WITHOUT_CALLBACK)
