package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoActivity

/**
 * The base of the todo screen (the first commit lacks it; Hilt's generated base of TodoActivity):
 * the card history's base, a BaseActivity with its Hilt activity component (its view model from Hilt's factory, binding 73),
 * which injects the screen's fields the first time it has a context.
 */
abstract class TodoBaseActivity : CardHistoryBaseActivity() {
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as TodoActivityInjector).injectTodoActivity(this as TodoActivity)
            }
        }
    }
}
