/*
 * Builds a fresh ViewScopeObserver per call from the held view, its textInputService and the given
 * scope.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView
import kotlinx.coroutines.CoroutineScope

public class TextInputSessionFactory(
    private val view: AndroidComposeView
) : Function1<CoroutineScope, ViewScopeObserver> {
    override fun invoke(scope: CoroutineScope): ViewScopeObserver {
        return ViewScopeObserver(view, view.textInputService, scope);
    }
}
