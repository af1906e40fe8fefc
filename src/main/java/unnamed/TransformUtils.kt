/*
 * Runs a request's bitmap transformations over an engine result. With no transformations, or a
 * non-bitmap image when conversion is disallowed, the result returns unchanged. Otherwise a bitmap
 * is obtained, passed through each transformation in order, and rewrapped in a new result.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

object TransformUtils {
    @JvmStatic
    suspend fun transform(result: EngineInterceptor.Result, model: AsyncImageModel, requestContext: RequestContext, target: Target): EngineInterceptor.Result {
        val transformations = getValueOf<List<Transformation>>(model, ContextKeys.TRANSFORMATIONS)
        if (transformations.isEmpty()) {
            return result
        }
        val image = result.image
        if (!((image is BitmapImage) || getValueOf<Boolean>(model, ContextKeys.ALLOW_CONVERSION_TO_BITMAP))) {
            return result
        }
        // Use the bitmap as is when its config is one of the preferred configs; otherwise convert the image.
        val bitmapImage = if (image is BitmapImage && (image.bitmap.config ?: Bitmap.Config.ARGB_8888) in Coil3Constants.PREFERRED_CONFIGS) {
            image.bitmap
        } else {
            convertToBitmap(ImageConverters.asDrawable(image, requestContext.context.resources), getOptionValue(requestContext, BitmapExtras.BITMAP_CONFIG), requestContext.size, requestContext.scale, getOptionValue(requestContext, ContextKeys.MAX_BITMAP_SIZE), requestContext.precision == CenterUtils.INEXACT)
        }
        // Each transformation gets the previous output and the request size, so with [crop, blur]
        // the blur runs on the cropped bitmap.
        val transformedDrawable = BitmapImage(transformations.fold(bitmapImage) { bitmap, transformation ->
            val cookie = requestContext.size
            val transformed = transformation.transform(bitmap, cookie)
            // Stops with cancellation after any step instead of running the remaining
            // transformations.
            coroutineContext.ensureActive()
            transformed
        })
        return EngineInterceptor.Result(transformedDrawable, result.isSampled, result.dataSource, result.diskCacheKey)
    }
}
