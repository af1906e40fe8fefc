package unnamed

import kotlin.jvm.internal.Ref

// Collects the flow into the shared result holder and returns what the collector stored, or null.
suspend fun <T> CollectableFlow<T>.firstOrNull(): T? {
    // Stays null unless the collector stores a value, so an empty flow yields null.
    val result = Ref.ObjectRef<T?>()
    collect(cyg(result))
    // Returns null both when nothing was stored and when a null was stored.
    return result.element
}
