package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * 悬停进入动作
 * 用于在悬停进入时发射交互事件
 *
 * @param interactionSource 交互数据流收集器，用于发射交互事件
 * @param interaction 悬停进入交互事件
 */
class HoverEnterAction(
    private val interactionSource: FlowCollector2,
    private val interaction: HoverEnterInteraction
) : suspend (CoroutineScope) -> Unit {
    /**
     * 执行悬停进入动作
     * 发射悬停进入交互事件
     *
     * @param scope 协程作用域
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends the caller until the interaction source accepts the hover-enter event.
        interactionSource.emit(interaction)
    }
}
