package unnamed

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

/**
 * android.resource URIs get a night-mode suffix, so day and night variants are cached under
 * separate keys. All other URIs use the plain URI string as the key.
 */
class UriCacheKeyer : CacheKeyer<Uri> {
    override fun cacheKey(
        data: Uri,
        options: ResourceOptions,
    ): String {
        // Include the night mode state in the cache key for 'android.resource' URIs.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            data.toString() + '-' + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            data.toString()
        }
    }
}
