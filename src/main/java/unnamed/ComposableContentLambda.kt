/*
 * Composable lambda taking a Composer and an int that passes the stored key, shape and content to
 * TintedBox.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableContentLambda(
    private val key: Long,
    private val modifier: ChipShape,
    private val content: @Composable () -> Unit,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * The incoming int is ignored, and bit 1 is always set on the stored flags.
     */
    override fun invoke(composer: Composer?, unused: Int) = TintedBox(
        key,
        modifier,
        content,
        composer,
        changedFlags or 1
    )
}
