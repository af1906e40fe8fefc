/*
 * Keeps a list of the interactions still in progress: each start is added, and the press that a
 * release, cancel or long press refers to is removed. Other types leave the list unchanged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// Tracks the active interactions and animates toward the most recent one.
class ElevationCollector(
    val list: ArrayList<UserInteraction>,
    val scope: CoroutineScope,
    val animation: ElevationAnimator
) : Emitter {
    override suspend fun emit(value: Any?) {
        val interaction = value as UserInteraction?
        when (interaction) {
            is PressStartInteraction -> list.add(interaction)
            is ReleaseInteraction -> list.remove(interaction.press)
            is NoOpListener -> list.add(interaction)
            is CancelInteraction -> list.remove(interaction.press)
            is TapPressEvent -> list.add(interaction)
            is TapLongPressEvent -> list.remove(interaction.press)
            is TapCancelEvent -> list.remove(interaction.press)
        }
        val last = list.lastOrNull()
        // A new animation is launched on every emission toward the newest entry, or toward null
        // when the list is empty.
        LaunchHelper.launch(scope, null, null, AnimateElevationCoroutine(animation, last, null), 3)
    }
}
