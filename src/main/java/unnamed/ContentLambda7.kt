/*
 * Restart lambda that calls ContentLayout again with the captured modifier and content when
 * Compose reruns this group.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentLambda7(
    val content: Modifier,
    val composable: Function2<Composer, Int, Unit>,
    val flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, p2: Int) {
        // The passed p2 is ignored; only the captured flags, with bit 1 set, go through
        // updateChangedFlags.
        val flags = updateChangedFlags(flags or 1)
        ContentLayout(content, composable, composer, flags)
    }
}
