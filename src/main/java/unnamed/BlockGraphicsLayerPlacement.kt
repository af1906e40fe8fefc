package unnamed

class BlockGraphicsLayerPlacement(
    private val placeable: qgp,
    private val modifier: BlockGraphicsLayerModifier
) : (qgp.a) -> Unit {
    override fun invoke(scope: qgp.a) {
        // block is read each time placement runs, so a reassigned block is used.
        qgp.a.o(scope, placeable, 0, 0, modifier.block, 4)
    }
}
