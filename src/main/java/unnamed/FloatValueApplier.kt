package unnamed

import androidx.compose.runtime.State

/** 将 Float 状态的值应用到 translationX。 */
private class FloatValueApplier(private val floatState: State<Float>) :
    (PlayerListener) -> Unit {
    /** 设置 translationX 属性。 */
    override fun invoke(view: PlayerListener) {
        // The state is read on each call, so the current value is applied.
        view.setTranslationX(floatState.value)
    }
}
