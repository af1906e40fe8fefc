package unnamed

import kotlin.jvm.internal.Lambda

class ActionSheetContent2(
    private val viewModel: ActionSheetViewModel,
    private val onDismiss: f4m<Boolean>
) : Lambda<Unit>(2), (pzc, Int) -> Unit {

    override fun invoke(composer: pzc, flags: Int) {
        // The popup is composed only when composer.m accepts the flag bits; otherwise composer.f()
        // runs and nothing is composed.
        if (composer.m(flags and 1, flags and 3 != 2)) {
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
            composer.f()
        }
    }
}
