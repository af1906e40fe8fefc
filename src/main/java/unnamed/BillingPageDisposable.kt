package unnamed

import androidx.compose.runtime.DisposableEffectResult

class BillingPageDisposable(
    private val registry: CallbackRegistry,
    private val callback: Function2<*, *, *>
) : DisposableEffectResult {
    /**
     * The identity check keeps this page from removing a callback registered later by another
     * page.
     */
    override fun dispose() {
        // Only unregister if the entry still belongs to this page
        if (registry.callbacks["billing_page"] === callback) {
            registry.callbacks.remove("billing_page")
        }
    }
}
