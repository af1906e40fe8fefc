/*
 * Casts its one argument to Boolean and returns it unchanged; a null or non-Boolean argument fails
 * the cast.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class BooleanPassThrough(arity: Int) : Lambda<Any?>(arity), OneArgFunction {
    override fun invoke(o: Any?): Any? {
        val value = o as Boolean
        return value
    }

    companion object {
        @JvmField
        val INSTANCE = BooleanPassThrough(1)
    }
}
