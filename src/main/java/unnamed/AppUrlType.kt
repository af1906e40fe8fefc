package unnamed

import android.content.Context

/**
 * A base URL a develop build may pick instead of the manifest's APP_URL (kept by saveAppUrlType
 * by its ordinal). The one type here is the manifest's own URL.
 */
enum class AppUrlType(val urlProvider: ((Context) -> String?)?) {
    Manifest({ context -> getMetaData(context, MetaDataKey.APP_URL) }),
}
