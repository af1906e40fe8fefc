/*
 * Coroutine body that refreshes the MCP API key in viewModel.uiState. It stores a copied state,
 * awaits the ApiResult2 from LoadApiKeyResultCoroutine, then stores a copy carrying either the
 * returned McpUserAccessKey or a failure. label is 0 on first entry and 1 when resuming after the
 * awaited call. SyncEventSender.reportedKeys, locked by SyncEventSender.lock, links outcomes: a
 * success removes the key, and a failure posts a message only when adding the key reports true.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class LoadApiKeyCoroutine(private val viewModel: SettingsMcpViewModel, zcd1: Continuation<in LoadApiKeyCoroutine>?) 
    : SuspendLambda(2, zcd1 as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun create(o: Any?, zcd1: Continuation<*>): Continuation<Unit> {
        return LoadApiKeyCoroutine(viewModel, zcd1 as Continuation<in LoadApiKeyCoroutine>) as Continuation<Unit>
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as CoroutineScope, o1 as Continuation<*>) as LoadApiKeyCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        var oVal = o
        // Any label other than 0 or 1 is logged and ends the body with null.
        val a1 = label
        if (a1 != 0) {
            if (a1 != 1) {
                Logger4.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.b(oVal)
        } else {
            ResultKt.b(oVal)
            val d1 = viewModel.uiState
            val shl1 = McpUiState.copy(d1.value as McpUiState, null, true, false, 5)
            d1.j(null, shl1)
            val a2 = Dispatchers.Default
            val c2 = Dispatchers.IO
            val a3 = LoadApiKeyResultCoroutine(viewModel, null)
            // Set before the call, so a later resume takes the label-1 path straight to reading
            // the result.
            label = 1
            // Runs LoadApiKeyResultCoroutine on the IO dispatcher. If that call suspends, execution comes
            // back at label 1.
            oVal = ow3.f(c2, a3, this)
            if (oVal == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
        // On both paths oVal now holds the awaited value. It must be an ApiResult2, or this cast
        // throws.
        val v = oVal as ApiResult2
        if (v is ApiResult2.Success<*>) {
            // Clearing the key lets the next failure report again.
            synchronized(SyncEventSender.lock) { SyncEventSender.reportedKeys -= "settings.mcp.api_key" }
            val d1 = viewModel.uiState
            val shl1 = McpUiState.copy(d1.value as McpUiState, v.data as McpUserAccessKey, false, false, 4)
            d1.j(null, shl1)
        } else if (v is ApiResult2.ApiError || v is ApiResult2.InvalidRequest || v is ApiResult2.UpstreamError || 
                   Intrinsics.areEqual(v, ApiResult2.NetworkError)) {

            val d1 = viewModel.uiState
            val shl1 = McpUiState.copy(d1.value as McpUiState, null, false, false, 5)
            d1.j(null, shl1)
            // i is 1 only when the state after the failure copy still holds an apiKey. With no
            // key, reportedKeys and messages stay untouched.
            val i = if ((viewModel.uiState.value as McpUiState).apiKey == null) 0 else 1
            var z = false
            if (i != 0) {
                synchronized(SyncEventSender.lock) { z = SyncEventSender.reportedKeys.add("settings.mcp.api_key") }
            }
            if (z) {
                val b1 = viewModel
                val f = b1.messages
                val string = b1.context.getString(2132019332)
                f.b(string)
            }
        } else {
            // Any other ApiResult2 variant ends the body with null instead of Unit.
            ErrorLogger3.unexpectedBranch()
            return null
        }
        return Unit
    }
}
