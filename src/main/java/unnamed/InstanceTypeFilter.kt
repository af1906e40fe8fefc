package unnamed

object InstanceTypeFilter : Function1 {
    override fun invoke(it: Any?): Boolean {
        // Throws ClassCastException when the input is not wlh.b; true only for c03.b instances.
        return (it as wlh.b) is c03.b
    }
}
