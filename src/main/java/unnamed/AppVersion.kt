/*
 * Holds release metadata for an app version; every field is nullable and defaults to null.
 */
package unnamed

data class AppVersion(
    var versionName: String? = null,
    var versionCode: Long? = null,
    var minVersion: Long? = null,
    var bundleId: String? = null,
    var title: String? = null,
    var changelog: String? = null,
    var downloadUrl: String? = null,
    var releaseTime: Long? = null
)
