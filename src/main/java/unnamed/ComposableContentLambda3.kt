/*
 * Adapts a four-argument composable content function to a three-argument one by binding a fixed
 * index, then either skips or runs it according to change flags.
 */
package unnamed

import androidx.compose.runtime.Composer

public class ComposableContentLambda3(
    public val content: (ItemScope, Int, Composer, Int) -> Unit,
    public val index: Int
) : (ItemScope, Composer, Int) -> Unit {
    public override fun invoke(it: ItemScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When neither flag bit under mask 6 is set, this fills them from the composer: 4 if it
        // changed, 2 if not. For example, changed 0 with an unchanged item gives dirty 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changedInstance(it)) 4 else 2)
        }
        // Skip when nothing relevant changed and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            content.invoke(it, index, composer, dirty and 0xe)
        }
    }
}
