/*
 * Downloads url through the service, writes the body to filePath and returns FetchSuccess with
 * that path or FetchError, recording each step in a diagnostics operation.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody

suspend fun downloadFileJob(
    service: PrireLiaService,
    url: String,
    filePath: String,
): FetchResult {
    val op = IncidentDiagnostics.startOperation(
        area = "network",
        name = "api_download",
        data = emptyMap(),
    )
    // Holds the current phase, "request" until the body arrives and "write" after, so a failure
    // report names the step that failed.
    var qualifier = "request"
    op.recordEvent(
        name = qualifier,
        data = emptyMap(),
    )
    return try {
        val responseBody: ResponseBody = service.downloadFile(url)
        op.recordEvent(
            name = "response",
            data = emptyMap(),
        )
        qualifier = "write"
        op.recordEvent(
            name = "write",
            data = emptyMap(),
        )
        ApiUtils.writeResponseToFile(responseBody = responseBody, path = filePath)
        op.finish(
            outcome = "saved",
            data = emptyMap(),
        )
        FetchResult.FetchSuccess(filePath)
    } catch (e: CancellationException) {
        ApiUtils.reportFailure(operation = op, e = e, phase = qualifier, targetPath = filePath)
        throw e
    } catch (e: Exception) {
        ApiUtils.reportFailure(operation = op, e = e, phase = qualifier, targetPath = filePath)
        Log.e("ApiUtils", "downloadFile error", e)
        FetchResult.FetchError(e)
    }
}
