/*
 * Composes one TintedBox per item, in list order, each keyed by a resolved id and wrapping that
 * item's content lambda. When the composer allows skipping, it emits nothing instead.
 */
package unnamed

import androidx.compose.runtime.Composer

class ItemListLambda(
    private val items: ArrayList<Pair<Long?, Function3<Any?, Any?, Any?, Any?>>>,
    private val content: ChipShape,
) : Function2<Composer, Int, Any?> {

    override fun invoke(composer: Composer, frameCount: Int): Any? {
        // When the low two bits of the int equal 2 and the composer reports skipping, the whole
        // group is skipped.
        if ((frameCount and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Example: with no id, index 0 resolves to -4611686018427387904 and index 3 to 3 less.
            // An explicit Long.MIN_VALUE id is treated as missing and gets the same fallback.
            items.forEachIndexed { index, (itemId, itemContent) ->
                // Items without an explicit id get one counted down from a reserved range.
                val resolvedId =
                    itemId?.takeUnless { it == Long.MIN_VALUE } ?: (-4611686018427387904L - index)
                if (resolvedId == Long.MIN_VALUE) {
                    error("Implicit list item ids exhausted.")
                }
                TintedBox(resolvedId, content,
                        kic.b(composer, -163738694, ComposableContentLambda2(itemContent)),
                        composer, 384
                )
            }
        }
        return Unit
    }
}
