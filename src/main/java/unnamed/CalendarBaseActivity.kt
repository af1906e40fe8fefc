package unnamed

import com.lorleto.prirelia.common.ui.todo.CalendarActivity

/**
 * The base of the calendar screen (the first commit lacks it; Hilt's generated base of
 * CalendarActivity): Hilt's base of the screens with view models, which injects the screen's
 * reminder scheduler and calendar repository the first time it has a context.
 */
abstract class CalendarBaseActivity : BaseViewModelActivity() {
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as TodoActivityInjector).injectCalendarActivity(this as CalendarActivity)
            }
        }
    }
}
