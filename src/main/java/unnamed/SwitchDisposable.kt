package unnamed

import androidx.compose.runtime.DisposableEffectResult

/**
 * On dispose, writes value to the holder's state only when enabled is true and value is non-null.
 */
class SwitchDisposable(private val enabled: Boolean, private val value: Boolean?, private val holder: ValueHolder?) :
    DisposableEffectResult {
    override fun dispose() {
        if (!enabled || value == null) return
        holder?.state?.setValue(value)
    }
}
