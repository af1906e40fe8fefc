/*
 * Runs as an effect keyed on mode: only Idle calls refreshChats(false), and every call returns a
 * new DisposeResult.
 */
package unnamed

/**
 * 当 mode 为 [Mode.Idle] 时刷新聊天列表
 */
class ModeChangeHandler(
    private val mode: Mode,
    private val controller: SidebarViewModel
) : (EffectScope) -> DisposeResult {

    override fun invoke(scope: EffectScope): DisposeResult {
        if (mode == Mode.Idle) {
            controller.refreshChats(false)
        }
        return DisposeResult()
    }
}
