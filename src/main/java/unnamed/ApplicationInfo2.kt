/*
 * Identifies an app on the current device by its appId and Android app info. It also reports the
 * device model, a fixed session SDK version, the OS release and the production log environment,
 * none of which are stored.
 */
package unnamed

import android.os.Build

class ApplicationInfo(
    val appId: String,
    val androidAppInfo: AndroidAppInfo,
) {

    init {
        NullCheckUtil.checkNotNull(appId, Build.MODEL, Build.VERSION.RELEASE)
    }

    /**
     * Uses the usual 31-multiplier chain over all six values. Within one process the middle four
     * are the same for every instance, so only appId and androidAppInfo tell hashes apart.
     */
    override fun hashCode(): Int {
        return ((((appId.hashCode() * 31 +
                Build.MODEL.hashCode()) * 31 +
                "3.0.7".hashCode()) * 31 +
                Build.VERSION.RELEASE.hashCode()) * 31 +
                LogEnvironment.LOG_ENVIRONMENT_PROD.hashCode()) * 31 +
                androidAppInfo.hashCode()
    }

    /**
     * Agrees with hashCode, since equal instances share appId and androidAppInfo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationInfo) return false
        // Device model, SDK version and OS version are the same for every instance.
        return appId == other.appId
                && Build.MODEL == Build.MODEL
                && "3.0.7" == "3.0.7"
                && Build.VERSION.RELEASE == Build.VERSION.RELEASE
                && androidAppInfo == other.androidAppInfo
    }

    override fun toString(): String {
        return "ApplicationInfo(" +
                "appId=$appId, " +
                "deviceModel=${Build.MODEL}, " +
                "sessionSdkVersion=${"3.0.7"}, " +
                "osVersion=${Build.VERSION.RELEASE}, " +
                "logEnvironment=${LogEnvironment.LOG_ENVIRONMENT_PROD}, " +
                "androidAppInfo=${androidAppInfo}" +
                ")"
    }
}
