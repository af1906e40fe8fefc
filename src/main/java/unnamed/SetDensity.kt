package unnamed

/**
 * Two-argument function object forwarding the density to the node's setDensity.
 */
object SetDensity : Function2<ComposeUiNode, whl, Unit> {
    override fun invoke(p1: ComposeUiNode, p2: whl) = p1.setDensity(p2)
}
