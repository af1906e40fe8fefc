package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 清空两个结果引用后，在给定作用域中启动协程
 *
 * @param repository 传给协程的对象
 * @param scope 启动协程的作用域
 * @param dataFlow 传给协程的第一个状态
 * @param stateFlow 传给协程的第二个状态
 * @param eventFlow 传给协程的第三个状态
 * @param firstResult 调用时清空的第一个结果引用
 * @param secondResult 调用时清空的第二个结果引用
 */
class ResetAndLaunch(
    private val repository: AnimatedValue,
    private val scope: CoroutineScope,
    private val dataFlow: ObservableState,
    private val stateFlow: ObservableState,
    private val eventFlow: ObservableState,
    private val firstResult: Ref.ObjectRef<Any?>,
    private val secondResult: Ref.ObjectRef<Any?>
) : Function0<Unit> {
    /**
     * 重置结果并启动协程
     */
    override fun invoke() {
        // 重置第一次和第二次操作结果为null
        firstResult.element = null
        // Both refs are cleared before launching, so the new coroutine starts without results left
        // from an earlier invocation.
        secondResult.element = null
        // 在作用域中启动协程
        val settleContinuation = SwipeSettleContinuation(
            this.dataFlow,
            this.stateFlow,
            this.repository,
            this.eventFlow,
            null
        )
        // The returned Job is not kept, so only cancelling scope stops the settle coroutine.
        scope.launch(block = settleContinuation)
    }
}
