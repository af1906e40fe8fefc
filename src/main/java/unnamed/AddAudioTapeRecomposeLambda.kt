/*
 * Stores the arguments of one SwitchItem call so the composer can run it again with a new
 * Composer, passing the stored defaults unchanged.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AddAudioTapeRecomposeLambda(
    private val enabledState: MutableStateValue<Boolean>,
    private val action: Modifier,
    private val color: ScrollFn,
    private val shape: pvf,
    private val permissionName: String,
    private val icon: ComposableFunction,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming change mask is ignored; the stored one is reused with its lowest bit forced on.
     */
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        SwitchItem(
            enabledState,
            action,
            color,
            shape,
            permissionName,
            icon,
            composer,
            pmq.b(changed or 1),
            defaults
        )
    }
}
