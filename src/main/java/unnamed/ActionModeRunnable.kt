package unnamed

import android.view.ActionMode

/** Starts a floating action mode on the helper's view, or closes the session if none was started. */
class ActionModeRunnable(
    private val helper: QuizQuestionHelper,
    private val callback: PeggedPackage,
    private val session: QuizQuestionHelper.ToolbarCloseable,
) : Runnable {
    override fun run() {
        val decor = helper.decorView
        val actionMode = decor.startActionMode(ActionCallback2(callback), ActionMode.TYPE_FLOATING)
        helper.actionMode = actionMode
        // A null result means no action mode started, so the session is closed here.
        if (actionMode == null) {
            session.close()
        }
    }
}
