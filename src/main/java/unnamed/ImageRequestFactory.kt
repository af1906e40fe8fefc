/*
 * Builds ImageOptions from an ImageRequest and a resolved Size2 by choosing the bitmap config, the
 * scale and the conversion flag. createRequest falls back to ARGB_8888 when transformations need a
 * config outside ValidConfigs, or when canUseHardware rejects a HARDWARE request. withSafeConfig
 * is a separate step on already built options: it disables the network cache policy when settings
 * reports the device offline. createErrorResult wraps a failure in an ErrorResult with no
 * drawable.
 */
package unnamed

import android.graphics.Bitmap

/** Creates [ImageOptions] from [ImageRequest]. */
internal class ImageRequestFactory(
    private val config: ImageConfig,
    private val settings: ImageSettings
) {

    /** Creates a [ImageOptions] from this [ImageRequest]. */
    fun createRequest(
        request: ImageRequest,
        size: Size2
    ): ImageOptions {
        // Pick a config to use.
        val transformations = request.transformations
        var requestedConfig = request.config
        // Transformations are checked first. For example, transformations with a requested
        // HARDWARE config that is not in ValidConfigs give ARGB_8888 before the hardware check
        // runs, and HARDWARE is only tested against canUseHardware otherwise.
        var config = when {
            transformations.isNotEmpty() && requestedConfig !in ValidConfigs -> Bitmap.Config.ARGB_8888
            requestedConfig == Bitmap.Config.HARDWARE && !canUseHardware(request, requestedConfig) -> Bitmap.Config.ARGB_8888
            else -> requestedConfig
        }

        // If either width or height is Dimension.Undefined, the requested scale is ignored and FIT
        // is used.
        val scale = if (size.width != Dimension.Undefined && size.height != Dimension.Undefined) {
            // Use the requested scale only if both dimensions are defined.
            request.scale
        } else {
            Scale.FIT
        }

        // Conversion is turned off whenever any transformation is present or the chosen config is
        // ALPHA_8.
        val allowConversion = request.allowConversion &&
            transformations.isEmpty() &&
            config != Bitmap.Config.ALPHA_8

        return ImageOptions(
            request.context,
            config,
            null,
            size,
            scale,
            ImageLoaderHelpers.isOpaqueAndHardwareRequest(request),
            allowConversion,
            request.allowRgb565,
            null,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy
        )
    }

    /** Returns [options] with the network cache policy disabled when [settings] reports the network offline. */
    fun withSafeConfig(options: ImageOptions): ImageOptions {
        var networkCachePolicy = options.networkCachePolicy
        if (networkCachePolicy.enabled) {
            // Refresh and read happen under one lock on settings, so callers that also lock
            // settings see them as a single step.
            val isOnline = synchronized(settings) {
                settings.refresh()
                settings.isOnline
            }
            if (!isOnline) {
                networkCachePolicy = CachePolicy.DISABLED
            }
        }
        // This is an identity check, so the original options object comes back unchanged unless
        // the policy was switched to DISABLED.
        return if (networkCachePolicy !== options.networkCachePolicy) {
            options.copy(networkCachePolicy = networkCachePolicy)
        } else {
            options
        }
    }

    /** Return 'true' if the request can use [Bitmap.Config.HARDWARE]. */
    private fun canUseHardware(request: ImageRequest, requestedConfig: Bitmap.Config): Boolean {
        val target = request.target
        // Any non-HARDWARE config passes. HARDWARE also needs allowHardware plus a target that is
        // not a ViewTarget, a detached view, or a hardware-accelerated view.
        return requestedConfig != Bitmap.Config.HARDWARE ||
            (request.allowHardware &&
                (target !is ViewTarget<*> ||
                    !target.view.isAttachedToWindow ||
                    target.view.isHardwareAccelerated))
    }

    /** Wrap a [Throwable] in an [ErrorResult]. */
    fun createErrorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
        return ErrorResult(
            drawable = null,
            request = request,
            throwable = throwable
        )
    }
}
