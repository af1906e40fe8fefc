package unnamed

import kotlin.jvm.internal.Lambda

// Returns true while another node holds focus; otherwise the result of vqx.j,
// or null when that result is false and the scope reports more content.
class FocusOwnerFilter(
    val expectedOwner: z1h,
    val node: z1h,
    val filter: zpq,
    val flags: Int,
    val mode: a1h.a
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ke3.a
        val snNode = node
        val owner = kje.h(snNode).focusOwner.e()
        // Identity comparison, so any other owner, including null, returns true without running
        // vqx.j.
        if (expectedOwner !== owner) return true
        val result = vqx.j(flags, mode, snNode, filter)
        val boxedResult: Boolean = result
        // Null is returned only when vqx.j is false and scope.a() is true; otherwise the plain
        // result is returned.
        if (!result && scope.a()) {
            return null
        }
        return boxedResult
    }
}
