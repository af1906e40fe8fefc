package unnamed

import androidx.compose.runtime.Composer

// Recomposition callback that redraws the gesture action content with the captured state.
internal class GestureActionLambda(
    private val state: GestureActionState,
    changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed flag is ignored; rendering always passes 1.
     */
    override fun invoke(composer: Composer, changed: Int) {
        GestureActionContent.render(state, composer, 1)
    }
}
