package unnamed

import kotlin.jvm.internal.Lambda

/**
 * A two-argument setter that copies a ChipShape.Item's value into a ChipTarget. The companion
 * holds one shared instance.
 */
class ValueSetterLambda(arity: Int) : Lambda<Unit>(arity), Function2<Any?, Any?, Unit> {
    override fun invoke(any: Any?, any2: Any?) {
        val target = (any as ChipTarget)
        val updated = (any2 as ChipShape.Item).value
        target.value = updated
    }

    companion object {
        val instance: ValueSetterLambda = ValueSetterLambda(2)
    }
}
