/*
 * Chooses the float animation spec for a dialog transition: entering and exiting use their scale
 * spec.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec

class AlphaSpecProvider2(
    private val enterTransition: ScrollFn,
    private val exitTransition: ExitScrollFn,
) : ((DialogState2.Transition) -> AnimationSpec<Float>) {

    override operator fun invoke(state: DialogState2.Transition): AnimationSpec<Float> = when {
        // PreEnter to Visible counts as entering, Visible to PostExit as exiting; a missing scale
        // spec or any other pair falls back to floatSpec.
        state.isTransition(DialogStage.PreEnter, DialogStage.Visible) ->
            enterTransition.data.scale?.animationSpec ?: floatSpec

        state.isTransition(DialogStage.Visible, DialogStage.PostExit) ->
            exitTransition.data.scale?.animationSpec ?: floatSpec

        else ->
            floatSpec
    }

}
