/*
 * Resolves build and distribution facts: the install channel, the base app URL, and whether a
 * remote review config matches this install. getChannel reads a value from the APK signing block
 * and falls back to the zip comment. It caches the result in ChannelCache and finally falls back
 * to manifest meta-data; isDevelopBuild and isOppoChannel are built on it. In develop builds
 * getAppUrl reads an AppUrlType ordinal that saveAppUrlType writes to DataStore and loadAppUrlType
 * reads back.
 */
@file:JvmName("BuildUtilsKt")

package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.util.Arrays
import kotlin.coroutines.EmptyCoroutineContext

val additionalAppUrlKey = EventStore("KEY_ADDITIONAL_APP_URL")

suspend fun markUserFirstCreateNote(context: Context, userId: String, noteItemId: String) {
    // 仅oppo渠道使用
    if (!isOppoChannel(context)) return
    // The key is per user: userId "42" gives "42_user_first_create_note".
    val key = userId + "_user_first_create_note"
    // Once an id is stored under the key, later calls return here and never overwrite it.
//w    if (UserFirstNoteIdFlow(MediaFiles.getDataStore2(context).data, key).first() != null) return
//w    edit(MediaFiles.getDataStore2(context), FirstCreateNoteEdit(key, noteItemId, null))
}

/**
 * Returns null when nothing is stored or the stored ordinal is outside entries, including the -1
 * that saveAppUrlType writes for null; with three entries, a stored 3 also gives null.
 */
suspend fun loadAppUrlType(context: Context): AppUrlType? {
    val ordinal = DataStoreKeys.intFlow(MediaFiles.getDataStore2(context), "APP_URL").first()
    return if (ordinal == null || ordinal < 0 || ordinal >= AppUrlType.entries.size) {
        null
    } else {
        AppUrlType.entries[ordinal]
    }
}

/**
 * Returns the base URL with a trailing slash unless it is empty: "base" becomes "base/", while
 * "base/" and "" come back unchanged.
 */
fun getAppUrl(context: Context): String {
    val url = if (isDevelopBuild(context)) {
        // runBlocking holds the calling thread until DataStore answers; only develop builds take
        // this path, and a missing type or provider falls back to the APP_URL meta-data.
        val appUrlType = runBlocking(EmptyCoroutineContext) { loadAppUrlType(context) }
        appUrlType?.urlProvider?.invoke(context) ?: getMetaData(context, MetaDataKey.APP_URL)
    } else {
        getMetaData(context, MetaDataKey.APP_URL)
    }
    if (url.isEmpty() || url.endsWith("/")) return url
    return "$url/"
}

/**
 * 读取渠道号：先从 APK 签名块读取，再从 Zip 注释读取，都为空时使用 meta-data 中的渠道。
 */
fun getChannel(context: Context): String {
    // On the Google platform, a device whose MANUFACTURER and MODEL contain these case-sensitive
    // strings gets a fixed channel, skipping the cache and the APK read.
    if (isGooglePlatform()) {
        if (Build.MANUFACTURER.contains("ALLDOCUBE", false)) {
            if (Build.MODEL.contains("iPlay 70 Ultra", false)) {
                return "51cube"
            }
        }
    }
    // The APK is read only while the cache is null; an empty result is cached as "" and not
    // re-read, while a null zip result leaves the cache null so the next call reads again.
    if (ChannelCache.channel == null) {
        val sourceDir: String? = try {
            val applicationInfo: ApplicationInfo? = context.applicationInfo
            applicationInfo?.sourceDir
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        val apkFile = File(sourceDir!!)
        println("try to read channel info from apk : " + apkFile.absolutePath)
        var channel: String? = if (apkFile.exists() && apkFile.isFile) {
            val channelBytes: ByteArray? = if (apkFile.exists() && apkFile.isFile) {
                val channelBuffer: ByteBuffer? = if (apkFile.exists() && apkFile.isFile) {
                    val idValueMap: Map<Int, ByteBuffer>? = if (apkFile.exists() && apkFile.isFile) {
                        try {
                            // An IOException or a missing signing block yields a null map, which
                            // leads to an empty signing-block channel.
                            ApkSigningBlockReader.parseIdValues(ApkSigningBlockReader.findSigningBlock(apkFile))
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        } catch (e: ApkSignatureMissingException) {
                            println("APK : " + apkFile.absolutePath + " not have apk signature block")
                            null
                        }
                    } else {
                        null
                    }
                    println(
                        "getByteBufferValueById , destApk " + apkFile.absolutePath +
                            " IdValueMap = " + idValueMap
                    )
                    // The channel bytes are the value stored under id -2012129793; an absent id
                    // gives null.
                    idValueMap?.get(-2012129793)
                } else {
                    null
                }
                println("getByteValueById , id = -2012129793 , value = " + channelBuffer)
                if (channelBuffer != null) {
                    // Copies only the bytes between position and limit, shifted by arrayOffset for
                    // sliced buffers: arrayOffset 8, position 0, limit 5 copies backing indices 8
                    // to 12.
                    Arrays.copyOfRange(
                        channelBuffer.array(),
                        channelBuffer.arrayOffset() + channelBuffer.position(),
                        channelBuffer.arrayOffset() + channelBuffer.limit()
                    )
                } else {
                    null
                }
            } else {
                null
            }
            try {
                if (channelBytes != null && channelBytes.isNotEmpty()) {
                    // trim drops whitespace padding around the decoded text.
                    String(channelBytes, charset("UTF-8")).trim()
                } else {
                    ""
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }
        Log.i("ChannelReaderUtil", "getChannelByV2 , channel = " + channel)
        // The zip comment fallback runs only when the signing block gave no channel.
        if (channel.isNullOrEmpty()) {
            var zipSourceDir: String? = null
            try {
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                if (applicationInfo != null) {
                    zipSourceDir = applicationInfo.sourceDir
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            val zipFile = File(zipSourceDir!!)
            var zipChannel: String? = ""
            try {
                zipChannel = ZipCommentReader.readChannel(zipFile)
            } catch (e: Exception) {
                println("APK : " + zipFile.absolutePath + " not have channel info from Zip Comment")
            }
            Log.i("ChannelReaderUtil", "getChannelByV1 , channel = " + zipChannel)
            channel = zipChannel
        }
        ChannelCache.channel = channel
    }
    val cachedChannel = ChannelCache.channel
    // An empty or null cached value falls back to the CHANNEL meta-data.
    return if (TextUtils.isEmpty(cachedChannel)) {
        getMetaData(context, MetaDataKey.CHANNEL)
    } else {
        cachedChannel!!
    }
}

/**
 * Returns the string meta-data for key.value, or "" when the package is not found, the bundle is
 * absent or the key holds no string value.
 */
fun getMetaData(context: Context, key: MetaDataKey): String {
    try {
        val applicationInfo = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val metaData: BaseBundle? = applicationInfo.metaData
        if (metaData != null) {
            val value = metaData.getString(key.value)
            if (value != null) {
                return value
            }
        }
        return ""
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        return ""
    }
}

/**
 * 用于判断当前是否为开发包
 */
fun isDevelopBuild(context: Context) = getChannel(context) == "develop"

fun isGooglePlatform(): Boolean {
    return ServerRegionProvider.current() == ServerRegion.Google
}

fun isAppPackage(context: Context): Boolean {
    return context.packageName == "com.rrd.prireLia"
}

/**
 * url is the package id placed in the market details URI; empty input returns before any intent is
 * built, and a launch failure is printed and swallowed.
 */
fun openMarketPage(context: Context, url: String) {
    try {
        if (TextUtils.isEmpty(url)) return
        val uri = Uri.parse(String.format("market://details?id=%s", url))
        val appMarket: String? = null
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            appMarket?.takeIf { it.isNotEmpty() }?.let {
                setPackage(it)
            }
            // NEW_TASK lets the activity start from a context that is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns the first config whose version equals this install's version code and whose
 * comma-separated channel list contains the current channel, or null on empty JSON, parse failure
 * or no match.
 */
fun findMatchingReviewConfig(context: Context): ReviewConfig? {
    val json = ConfigManager.getInstance(context).getStringLimit(RemoteConfigKey.REVIEW_CONFIG)
    if (json.isEmpty()) return null
    // Stays -1 when package info cannot be read, so only a config with version -1 can then match.
    var versionCode = -1L
    try {
        versionCode = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }

    val configList: List<ReviewConfig>? = try {
        ApiRequests.gson.fromJson(json, object : TypeToken<List<ReviewConfig>>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    if (configList.isNullOrEmpty()) {
        return null
    }

    val thisChannel = getChannel(context)
    // Entries are trimmed, so a channel field "a, b" matches channel "b".
    val reviewConfig = configList.find { config ->
        versionCode == config.version && config.channel.split(",").map { it.trim() }
            .contains(thisChannel)
    }
    return reviewConfig
}

/**
 * 用于判断当前是否为Oppo渠道，并命中了Oppo评论版本
 */
fun isOppoChannel(context: Context): Boolean {
    // True only when the channel is "oppo" and a review config lists that channel for the current
    // version code.
    val reviewConfig = findMatchingReviewConfig(context)
    return reviewConfig != null && getChannel(context) == "oppo"
}

/**
 * Stored as the ordinal, or -1 for null; reordering AppUrlType entries changes which type a saved
 * value loads as.
 */
suspend fun saveAppUrlType(context: Context, appUrlType: AppUrlType?) {
    DataStoreKeys.putInt(
        MediaFiles.getDataStore2(context),
        "APP_URL",
        appUrlType?.ordinal ?: -1
    )
}
