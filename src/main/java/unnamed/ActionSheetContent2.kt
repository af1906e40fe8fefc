/*
 * Composable body, shaped as a two-argument lambda over Composer and flags, that renders the sheet
 * by wrapping a PopupLayoutContent built from the view model and dismiss state and passing it to
 * r0d.a.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class ActionSheetContent2(
    private val viewModel: ActionSheetViewModel,
    private val onDismiss: MutableState<Boolean>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The body runs unless the low two bits of flags equal 2 and the composer allows skipping;
        // then skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
            r0d.a(
                em0.b_3.a(true),
                kic.c(
                    1022273628,
                    true,
                    PopupLayoutContent(viewModel, onDismiss),
                    composer
                ),
                composer,
                56
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
