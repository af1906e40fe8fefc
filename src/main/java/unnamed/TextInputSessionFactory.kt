package unnamed

import androidx.compose.ui.platform.AndroidComposeView

public class TextInputSessionFactory(
    private val view: AndroidComposeView
) : SingleParamCallback<CoroutineScope3, ViewScopeObserver> {
    override fun invoke(scope: CoroutineScope3): ViewScopeObserver {
        // Each call builds a new observer bound to the given scope.
        return ViewScopeObserver(view, view.textInputService, scope);
    }
}
