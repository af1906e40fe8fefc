/*
 * On entering composition, adds the container to its host view, binds the dismiss callback,
 * presenter, title and layout direction, then returns a PopupDisposable for that container.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class PopupViewEffect(
    val container: PopupContainer,
    val onDismiss: () -> Unit,
    val epayApi: PopupPresenter,
    val title: String,
    val settings: LayoutDirection
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        container.hostView.addView(container, container.layoutParams)
        container.bind(onDismiss, epayApi, title, settings)
        return PopupDisposable(container)
    }
}
