/*
 * Wraps a target object and a kind code as a no-argument callable. Each invoke branches on the
 * kind and casts the target to the type that branch needs.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateCreateActivity

class ActivityActions(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    companion object {
        const val ACCOUNT = 0
        const val CREATE = 1
    }

    override fun invoke(): Any? {
        when (kind) {
            ACCOUNT -> {
                ActivityStarter.start(target as Context, AccountDetailsActivity::class.java)
                return Unit
            }
            CREATE -> {
                (target as ViewState2).shown.value = true
                return Unit
            }
        }

        // Any kind other than ACCOUNT or CREATE ends up here. It returns true while either the
        // ring gesture or the card recording state reports recording.
        val activity = target as TemplateCreateActivity
        return activity.ringGestures.recordingStateFlow.source.value || activity.cardRecording.recordingState.source.value
    }
}
