/*
 * Builds SettingProperty values for float animation state and supplies a value read from a shared
 * supplier.
 */
package unnamed

object FloatSpecFactory : Supplier2 {
    /**
     * A fresh state is idle, with both time stamps set to Long.MIN_VALUE.
     */
    fun createSpring(
        value: Float,
        velocity: Float = 0f
    ) = SettingProperty(
        animationSpec = DefaultAnimationSpec.defaultSpec,
        value = value,
        vector = AnimationVector(velocity),
        startTimeNanos = Long.MIN_VALUE,
        endTimeNanos = Long.MIN_VALUE,
        isRunning = false
    )


    /**
     * Keeps qt's spec, times and running flag, and replaces only the value and velocity. The
     * defaults cast qt's value to Number and its vector to AnimationVector.
     */
    fun copyWith(
        qt: SettingProperty,
        value: Float = (qt.value.value as Number).toFloat(),
        velocity: Float = (qt.vector as AnimationVector).value,
    ) = SettingProperty(
        animationSpec = qt.animationSpec,
        value = value,
        vector = AnimationVector(velocity),
        startTimeNanos = qt.startTimeNanos,
        endTimeNanos = qt.endTimeNanos,
        isRunning = qt.isRunning
    )

    override fun get(): Any? {
        // Reading the list makes sure ListHolder is initialized first.
        val items = ListHolder.items
        return SupplierHolder.supplier.get().readValue()
    }
}
