/*
 * A no-argument check that tells whether the selector's current key equals the captured key.
 */
package unnamed

class IsSelectedCheck(
    @JvmField val selector: ItemSelector,
    @JvmField val key: SelectorKey
) : NoArgFunction {
    override fun invoke(): Any? {
        val key = this.key
        return ItemSelector.currentKey(selector) == key
    }
}
