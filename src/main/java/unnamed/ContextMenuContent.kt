/*
 * Composable content block that, unless Compose lets it skip, draws ImageContent for one item. The
 * item is shown as selected when the controller's current item equals it, and the block passes the
 * controller's current position and a remembered restartable ContextMenuItemContent for the same
 * controller and item.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContextMenuContent(
    val viewModel: AudioSectionController,
    val item: SectionItem
) : Function3<ContentScope, Composer, Int, Unit> {

    override fun invoke(scope: ContentScope, composer: Composer, flags: Int) {
        if (composer.skipping(flags and 1, (flags and 0x11) != 16)) {
            val controller = viewModel
            ImageContent(
                controller.currentItem.value == item,
                controller.currentPosition.value,
                0L,
                0,
                0f,
                null,
                rememberKeyedRestartable(-567929528, true, ContextMenuItemContent(controller, item), composer),
                composer,
                1572864,
                60
            )
        } else {
            // Skipping leaves the content already emitted for this group unchanged.
            composer.skipToGroupEnd()
        }
    }
}
