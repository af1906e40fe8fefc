/*
 * Holds shared defaults: three CachedValueFactory instances whose blocks throw
 * IllegalStateException naming the missing glance id, size or context, and a ModelHolder whose
 * block returns null.
 */
package unnamed

object DefaultProviders {
    val defaultGlanceId: CachedValueFactory<Any?> = CachedValueFactory { throw IllegalStateException("No default glance id") }
    val defaultNullable: ModelHolder<Any?> = ModelHolder { null }
    val defaultSize: CachedValueFactory<Any?> = CachedValueFactory { throw IllegalStateException("No default size") }
    val defaultContext: CachedValueFactory<Any?> = CachedValueFactory { throw IllegalStateException("No default context") }

    init {
        // Constructed without keeping a reference
        CachedValueFactory { DefaultValues.FALLBACK }
    }
}
