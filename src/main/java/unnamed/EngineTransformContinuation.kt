/*
 * Runs a chain of bitmap transformations on an image result. It reuses the drawable's own bitmap
 * when its config is in the transformable set, and otherwise converts the drawable using the
 * request options. It then feeds the bitmap through each transformation in order at the option
 * size. Finally it wraps the last bitmap in a new BitmapDrawable, copying the sampling flag, disk
 * cache key and data source.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

private suspend fun transform(
    scope: CoroutineScope,
    result: ImageEngine.Result,
    options: Options,
    transformations: List<Transformation>,
    request: ImageRequest,
): ImageEngine.Result {
    val drawable = result.drawable
    var bitmap: Bitmap =
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val config = bitmap.config
            // A bitmap without a config is treated as ARGB_8888.
            if ((config ?: Bitmap.Config.ARGB_8888) in BitmapConfigs.transformable) {
                bitmap
            } else {
                BitmapConverter.toBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize)
            }
        } else {
            BitmapConverter.toBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize)
        }

    // Apply any transformations to the bitmap.
    for (index in transformations.indices) {
        bitmap = transformations[index].transform(bitmap, options.size)
        // Checking after each step lets a cancelled scope stop between transformations instead of
        // running the whole chain.
        scope.ensureActive()
    }

    return ImageEngine.Result(
        drawable = BitmapDrawable(request.context.resources, bitmap),
        isSampled = result.isSampled,
        diskCacheKey = result.diskCacheKey,
        dataSource = result.dataSource,
    )
}
