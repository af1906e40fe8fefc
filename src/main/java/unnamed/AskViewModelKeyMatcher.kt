/*
 * Each call returns whether the stored key still equals a key built from the current user uid and
 * the current session epoch counter value.
 */
package unnamed

import android.app.Application
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskCardStore

class AskViewModelKeyMatcher(private val viewModelKey:ScheduledTaskCardStore.Account2,private val application:Application):Function0<Any> {
    override fun invoke():Any=viewModelKey==ScheduledTaskCardStore.Account2(
        UserSessionManagerCompanion.forApplication(application).uid(),
        SyncManager.sessionEpochCounter.get()
    )
}
