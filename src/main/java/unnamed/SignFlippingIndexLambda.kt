package unnamed

import kotlin.jvm.internal.Ref

internal class SignFlippingIndexLambda(
    private val node: mdw,
    private val sign: Ref.IntRef
) : Function0<Int?> {
    // Returns 1 or 2 times the current sign, and flips the sign for the next call.
    public override operator fun invoke(): Int {
        node.t.f()
        val factor = if (node.n && (o0d.a(node, u0d.u_2) as yvy).a()) 1 else 2
        val current = sign.element
        // The IntRef is shared, so the sign alternates across every holder of it: 1, -1, 1...
        sign.element = current * -1
        return factor * current
    }
}
