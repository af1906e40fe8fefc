package unnamed

import com.lorleto.prirelia.common.ui.todo.CalendarSearchActivity

/**
 * The base of the calendar search (the first commit lacks it; Hilt's generated base of
 * CalendarSearchActivity): Hilt's base of the screens with view models, which injects the
 * screen's calendar repository the first time it has a context.
 */
abstract class CalendarSearchBaseActivity : BaseViewModelActivity() {
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as TodoActivityInjector).injectCalendarSearchActivity(this as CalendarSearchActivity)
            }
        }
    }
}
