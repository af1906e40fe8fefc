/*
 * Predicate that casts its argument to GlanceModifier.Element and tests whether it is a c03.b.
 */
package unnamed

import androidx.glance.GlanceModifier

object InstanceTypeFilter : Function1<Any?, Boolean> {
    override fun invoke(it: Any?): Boolean {
        return (it as GlanceModifier.Element) is c03.b
    }
}
