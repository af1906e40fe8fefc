package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

// Emits a press at the pressed position followed by its release
suspend fun TemplateListGestureJob(
    interactionSource: MutableInteractionSource,
    offset: Offset,
) {
    val press = PressInteraction.Press(offset)
    interactionSource.emit(press)
    // The release follows at once, so indications see a short press even while the finger is still
    // down.
    interactionSource.emit(PressInteraction.Release(press))
}
