/*
 * Wraps fetchImage so that one failing image yields null instead of throwing.
 */
package unnamed

import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

/** 解析网页时拉取单张图片；异常时打印栈并返回 null。 */
internal suspend fun fetchImageInfo(
    linkParseProcessor: LinkParseProcessor,
    uid: String,
    nid: String,
    url: String,
    timestamp: Date
): ImageItem? {
    return try {
        linkParseProcessor.fetchImage(uid, nid, url, timestamp)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
