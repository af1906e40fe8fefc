package unnamed

/**
 * 文本菜单项悬挂触发器
 *
 * @param block 悬挂回调
 */
@JvmInline
internal value class TextContextMenuItemSuspend(
    val block: suspend () -> Unit
) {
    /**
     * Runs block again on every call, in the caller's coroutine.
     */
    suspend operator fun invoke() = block()
}
