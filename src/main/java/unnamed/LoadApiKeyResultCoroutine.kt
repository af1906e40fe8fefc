/*
 * Coroutine body that requests an McpUserAccessKey from viewModel.client, passing
 * FetchMcpAccessKeySuspend, and yields whatever that request returns. LoadApiKeyCoroutine reads
 * the value as an ApiResult2. label 0 starts the request, label 1 resumes after a suspension, and
 * any other label is logged and yields null.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class LoadApiKeyResultCoroutine(private val viewModel: SettingsMcpViewModel, zcd1: Continuation<in LoadApiKeyResultCoroutine>?) 
    : SuspendLambda(2, zcd1 as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun create(o: Any?, zcd1: Continuation<*>): Continuation<Unit> {
        return LoadApiKeyResultCoroutine(viewModel, zcd1 as Continuation<in LoadApiKeyResultCoroutine>) as Continuation<Unit>
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as CoroutineScope, o1 as Continuation<*>) as LoadApiKeyResultCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val a1 = label
        if (a1 != 0) {
            if (a1 == 1) {
                ResultKt.b(o)
                // After a suspension, the resumed value is returned unchanged as this body's
                // result.
                return o
            }
            Logger4.error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultKt.b(o)
        val c3 = viewModel.client
        // Set before the call, so a resume lands in the label-1 branch.
        label = 1
        val o1 = c3.request(McpUserAccessKey::class.java, FetchMcpAccessKeySuspend(3, null), this)
        if (o1 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return o1
    }
}
