package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody

suspend fun downloadFileJob(
    service: PrireLiaService,
    url: String,
    filePath: String,
): FetchResult {
    val op = OperationTracer.start(
        module = "network",
        component = "api_download",
        attributes = EmptyParams.INSTANCE,
    )
    // qualifier records the stage reached, so reportFailure says whether the request or the file
    // write failed.
    var qualifier = "request"
    op.recordEvent(
        name = qualifier,
        extras = EmptyParams.INSTANCE,
    )
    return try {
        val responseBody: ResponseBody = service.downloadFile(url)
        op.recordEvent(
            name = "response",
            extras = EmptyParams.INSTANCE,
        )
        // It is updated before writing, so write failures report "write".
        qualifier = "write"
        op.recordEvent(
            name = "write",
            extras = EmptyParams.INSTANCE,
        )
        ApiUtils.writeResponseToFile(body = responseBody, filePath = filePath)
        op.finish(
            status = "saved",
            extras = EmptyParams.INSTANCE,
        )
        FetchResult.FetchSuccess(filePath)
    } catch (e: CancellationException) {
        ApiUtils.reportFailure(operation = op, e = e, qualifier = qualifier, url = filePath)
        throw e
    } catch (e: Exception) {
        ApiUtils.reportFailure(operation = op, e = e, qualifier = qualifier, url = filePath)
        Log.e("ApiUtils", "downloadFile error", e)
        FetchResult.FetchError(e)
    }
}
