/*
 * Returns the registry's current value and builds debug labels for objects.
 */
package unnamed

object DebugLabelProvider : Supplier2 {
    override fun get(): Any? {
        val flags = FlagDefaults.values
        return FlagRegistry.supplier.get().currentValue()
    }

    @JvmStatic
    fun describeObject(o: Any): String {
        // Anonymous classes keep their full name, and the identity hash is zero-padded to seven
        // hex digits.
        return "${if (o.javaClass.isAnonymousClass) o.javaClass.name
        else o.javaClass.simpleName}@${"%07x".format(System.identityHashCode(o))}"
    }
}
