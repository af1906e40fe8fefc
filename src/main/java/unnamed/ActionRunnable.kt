/*
 * Runs one of two actions picked by `$arity`. At 0 it logs a chat_input_click analytics event for
 * the captured context and entry-point string, then calls the captured callback. Any other value
 * resolves one step for the drawer and chat screen, then returns Unit.
 */
package unnamed

import android.content.Context

/**
 * Lambda 合成类。
 */
class ActionRunnable(
    private val `$arity`: Int,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (this.`$arity`) {
            0 -> { AppAnalytics.logEvent("entry_point", this.p2 as String, AnalyticsTarget.DEFAULT, this.p1 as Context, "chat_input_click"); (this.p3 as () -> Unit).invoke() }
            else -> {
                val drawerState = this.p1 as RevealDrawerState
                val screenState = this.p2 as ChatScreenState
                val viewModel = this.p3 as MainRootViewModel
                // An open drawer wins. Only when it is closed does a non-idle chat screen open the
                // feed; otherwise nothing happens.
                val action =
                    if (drawerState.isOpen) {
                        AttachmentSource.CloseSidebar
                    } else if (screenState != ChatScreenState.IdleState) {
                        AttachmentSource.BackToFeed
                    } else {
                        AttachmentSource.PassThrough
                    }
                when (action) {
                    AttachmentSource.CloseSidebar -> { drawerState.requestClose() }
                    AttachmentSource.BackToFeed -> { viewModel.openFeed() }
                    AttachmentSource.PassThrough -> {}
                }
                Unit
            }
        }
    }
}
