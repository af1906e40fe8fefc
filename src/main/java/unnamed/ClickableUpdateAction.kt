/*
 * Reads the current indication value for a node, requires it to be a d3j, stores it in node.y,
 * and, when it replaces a different non-null value, clears node.C and calls node.z2.
 */
package unnamed

class ClickableUpdateAction(
    private val node: b6,
) : () -> Unit {
    override fun invoke() {
        val indication = o0d.a(node, z2j.a)
        if (indication !is d3j) {
            s4j.a(
                "clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: $indication"
            )
        }
        val previousIndication = node.y
        val nextIndication = indication as d3j?
        node.y = nextIndication
        // A first assignment, or the same value assigned again, leaves node.C untouched.
        if (previousIndication != null && nextIndication != previousIndication) {
            val oldCaptured = node.C
            // Runs when node.C holds something or node.M is false; a held value goes to node.p2
            // before node.C is cleared.
            if (oldCaptured != null || !node.M) {
                if (oldCaptured != null) {
                    node.p2(oldCaptured)
                }
                node.C = null
                node.z2()
            }
        }
    }
}
