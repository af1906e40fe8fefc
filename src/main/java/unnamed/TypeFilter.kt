package unnamed

object TypeFilter : Function1<wlh.b, Boolean> {
    override fun invoke(element: wlh.b): Boolean {
        // Only these three element types match. Everything else is rejected.
        return element is ProviderImpl ||
            element is RadiusWrapper || element is CornerRadiusModifier
    }
}
