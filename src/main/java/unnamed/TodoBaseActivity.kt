package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoActivity
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base of the todo screen (the first commit lacks it; Hilt's generated base of TodoActivity):
 * a BaseActivity that fills the screen's injected reminder scheduler from the app's component the
 * first time it has a context, as Hilt's injection does, until the component's inject method for
 * the screen is back. Its view model comes from the activity's own factory until the DI's view
 * model binding is back.
 */
abstract class TodoBaseActivity : BaseActivity() {
    init {
        addOnContextAvailableListener {
            val component = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            (this as TodoActivity).todoReminder = component.configProvider.get()
        }
    }
}
