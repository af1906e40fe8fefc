/*
 * Adds one to the running count for each element of type th. Any other element leaves the count
 * unchanged.
 */
package unnamed

import androidx.glance.GlanceModifier

object CountThresholdLambda : Function2<Int, GlanceModifier.Element, Int> {
    override fun invoke(count: Int, element: GlanceModifier.Element): Int = if (element is th) count + 1 else count
}
