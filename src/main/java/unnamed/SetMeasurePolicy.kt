package unnamed

/**
 * Two-argument function object forwarding the policy to the node's setMeasurePolicy.
 */
object SetMeasurePolicy : Function2<ComposeUiNode, Modifier4, Unit> {
    override fun invoke(p1: ComposeUiNode, p2: Modifier4) = p1.setMeasurePolicy(p2)
}
