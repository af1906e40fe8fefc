/*
 * Wraps one of two click callbacks as a no-argument function, chosen by which public constructor
 * built it. Kind 0 logs a keyboard-hide click and notifies the note editor. Kind 1 logs a sidebar
 * scheduled-task click, opens a screen and dismisses the host. The private constructor stores
 * payload and handler untyped, and invoke casts them back according to kind.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.ask.AskTaskType
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskPresenceStore

class ClickActionHandler private constructor(
    val kind: Int,
    val payload: Any?,
    val context: Context,
    val handler: Any?,
) : Function0<Any?> {

    constructor(
        payload: TextEditorAnalytics,
        handler: NoteEditor,
        context: Context,
    ) : this(0, payload, context, handler)

    constructor(
        context: Context,
        payload: SidebarNavigator,
        handler: ScheduledTaskPresenceStore,
    ) : this(1, payload, context, handler)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val analytics = payload as TextEditorAnalytics
                val editor = handler as NoteEditor
                logAnalyticsEventWithDefaults(
                    analytics,
                    context,
                    "text_keyboard_hide_click",
                    null as Any?,
                )

                editor.notifyChanged()
                return Unit
            }
        }


        // Any kind other than 0 reaches here, so these casts assume the second constructor was
        // used.
        val host = payload as SidebarNavigator
        val presenceStore = handler as ScheduledTaskPresenceStore
        Analytics3.instance.logEvent(
            context,
            "sidebar_scheduled_task_click",
            emptyMap<String, Any>(),
        )

        // The store's present flag counts only while taskSource holds pendingTask; otherwise the
        // result is null, which the check below treats the same as true.
        val hasPendingTask = if (presenceStore.taskSource.contains(presenceStore.pendingTask)) {
            presenceStore.present
        } else {
            null
        }

        val sidebarState = host.sidebarState

        // The position of the chosen mode in its enum selects the screen to open.
        when ((if (hasPendingTask != false) {
            TaskLaunchMode.List
        } else {
            TaskLaunchMode.NewTask
        }).ordinal) {
            0 -> {
                sidebarState.setRoot(type = ChatScreenState.ErrorState)
            }

            1 -> {
                sidebarState.openChat(
                    chatSessionState = null,
                    initialTaskType = AskTaskType.ScheduledTask,
                )
            }

            else -> {
                // An unexpected ordinal is reported and returns null without dismissing the host.
                ErrorLogger3.unexpectedBranch()
                return null
            }
        }

        host.host.dismiss()
        return Unit
    }
}
