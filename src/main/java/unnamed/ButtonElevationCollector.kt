/*
 * Keeps a shared snapshot list of the interactions that are currently active on an interaction
 * source. Start events are added to the list, and end events remove the event they wrap.
 * collectInteractions runs for as long as the source's flow keeps emitting, and it changes the
 * list in emission order. Event types that no branch matches are ignored, because the when has no
 * else.
 */
package unnamed

import kotlinx.coroutines.flow.collect
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.interaction.InteractionSource

internal class ButtonElevationCollector(private val interactionSource: InteractionSource, private val interactions: SnapshotStateList<PressEvent>)
{
    suspend fun collectInteractions()
    {
        this.interactionSource.interactions.collect { interaction ->
            when (interaction)
            {
                is cdi ->
                {
                    this.interactions.add(interaction)
                }

                is PressRelease ->
                {
                    // This removes the event wrapped by the release. If that event was never
                    // added, remove simply returns false and the list is unchanged.
                    this.interactions.remove(interaction.interaction)
                }

                is NoOpListener ->
                {
                    this.interactions.add(interaction)
                }

                is HoverExit ->
                {
                    this.interactions.remove(interaction.interaction)
                }

                is Timing.TapPressEvent ->
                {
                    this.interactions.add(interaction)
                }

                is Timing.TapLongPressEvent ->
                {
                    this.interactions.remove(interaction.interaction)
                }

                is Timing.TapCancelEvent ->
                {
                    this.interactions.remove(interaction.interaction)
                }
            }
        }
    }
}
