package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lorleto.prirelia.common.ui.todo.TodoActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base of the todo screen (the first commit lacks it; Hilt's generated base of TodoActivity):
 * a BaseActivity with its Hilt activity component (its view model from Hilt's factory, binding 73),
 * which injects the screen's fields the first time it has a context.
 */
abstract class TodoBaseActivity : BaseActivity(), GeneratedComponentManager<Any> {
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as TodoActivityInjector).injectTodoActivity(this as TodoActivity)
            }
        }
    }

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
