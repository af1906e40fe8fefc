/*
 * Predicate true only for ProviderImpl, RadiusWrapper or CornerRadiusModifier modifier elements.
 */
package unnamed

import androidx.glance.GlanceModifier

object TypeFilter : Function1<GlanceModifier.Element, Boolean> {
    override fun invoke(element: GlanceModifier.Element): Boolean {
        return element is ProviderImpl ||
            element is RadiusWrapper || element is CornerRadiusModifier
    }
}
