package unnamed

import androidx.compose.runtime.DisposableEffectResult

/**
 * Removes the text registered under [key] from [tracker] when the effect leaves the composition.
 */
class KeyRemovalHandle(
    private val tracker: TextLayoutTracker,
    private val key: String,
) : DisposableEffectResult {

    /**
     * Only the text entry is removed; section tops are cleared elsewhere.
     */
    override fun dispose() {
        tracker.texts.remove(key)
    }
}
