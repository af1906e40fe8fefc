/*
 * Holds one shared ModelHolder whose value factory is EmptyValueProvider.
 */
package unnamed

private object EmptyStateHolder {
    val EmptyValueState: ModelHolder<Any?> =
        ModelHolder(EmptyValueProvider)
}
