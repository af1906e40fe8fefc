/*
 * Suspending task that pauses 600 ms through DelayHelper, then asks the sidebar view model to
 * refresh its chats.
 */
package unnamed

internal class DeleteChatDelay(val viewModel: SidebarViewModel) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        DelayHelper.pause(600L)
        viewModel.refreshChats(true)
    }
}
