package unnamed

import coil3.compose.AsyncImagePainter

class PlaceholderPainterCollector(
    private val placeholderKey: String?,
    private val painter: AsyncImagePainter,
) {
    // Caches the loaded image under the key whenever the painter reports a successful load.
    suspend fun collect() {
        // Without a key nothing is cached, so the painter is never observed.
        val key = placeholderKey ?: return
        // Each later successful load overwrites the cached entry for the same key.
        painter.v.flow.collect { state ->
            ((state as? AsyncImagePainter.State.Success) ?: return@collect).a.d?.let { drawable ->
                synchronized(SettingsComposablesKt.imageCache) { SettingsComposablesKt.imageCache.put(key, drawable) }
            }
        }
    }
}
