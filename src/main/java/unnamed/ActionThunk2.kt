/*
 * Runs one action chosen by kind, casting target per branch: 0 finishes an activity, 1 sets a
 * BooleanRef to true, and any other kind evaluates a fixed script through a NoteEditor.
 */
package unnamed

import com.lorleto.prirelia.common.ui.account.AccountHistoryActivity
import kotlin.jvm.internal.Ref

class ActionThunk2(
    private val target: Any,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> (target as AccountHistoryActivity).finish()
            1 -> (target as Ref.BooleanRef).element = true
            else -> (target as NoteEditor).scriptRunner.evaluate("window.editorApi.heading(3)")
        }
    }
}
