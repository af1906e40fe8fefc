/*
 * A single shared function that casts its input to SizeValue and rebuilds it through SizeValue.of.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ValueSelector2(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return SizeValue.of((o as SizeValue).value)
    }

    companion object {
        @JvmField
        val INSTANCE = ValueSelector2(1)
    }
}
