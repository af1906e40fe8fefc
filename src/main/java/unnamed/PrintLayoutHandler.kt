/*
 * Receives every method call made on a generated layout-result callback of a print adapter and
 * logs each one. When onLayoutFinished arrives, it chooses page ranges and asks the adapter to
 * write them into the descriptor. The write result goes to a WriteResultHandler, wrapped in a
 * generated subclass, that carries the same continuation, descriptor, adapter, file and cancelled
 * flag forward. Any other method passes the continuation, descriptor, adapter and cancelled flag
 * to PdfPrinter.completePrint.
 */
package unnamed

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PrintDocumentInfo
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

internal class PrintLayoutHandler(
    private val adapter: android.print.PrintDocumentAdapter,
    private val descriptor: ParcelFileDescriptor,
    private val cancellation: CancellationSignal,
    private val file: File,
    private val cancelled: AtomicBoolean,
    private val callback: CancellableContinuation<File?>
) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        DebugLog.logMessage("getLayoutResultCallback,$method,$args", "OnPrireLia")
        if (method.name == "onLayoutFinished") {
            val info = (args?.firstOrNull() as? PrintDocumentInfo)
            // Missing info gives -1, and a count of -1 or 0 selects ALL_PAGES; a count of 5 gives
            // the range 0 to 4.
            val pageCount = info?.pageCount ?: -1
            val ranges = if (pageCount <= 0) {
                arrayOf(android.print.PageRange.ALL_PAGES)
            } else {
                arrayOf(android.print.PageRange(0, pageCount - 1))
            }
            val writeResult = WriteResultHandler(
                callback,
                descriptor,
                adapter,
                file,
                cancelled
            )
            // WriteResultCallback is an abstract class, so a generated subclass is used instead of a java.lang.reflect.Proxy
            val proxyBuilder = ClassProxyBuilder<android.print.PrintDocumentAdapter.WriteResultCallback>(
                android.print.PrintDocumentAdapter.WriteResultCallback::class.java
            )
            proxyBuilder.handler = writeResult
            val writeCallback = proxyBuilder.build()
            adapter.onWrite(ranges, descriptor, cancellation, writeCallback)
        } else {
            PdfPrinter.completePrint(callback, descriptor, adapter, null, cancelled)
        }
        // Unit is returned for every intercepted method, whatever its declared return type.
        return Unit
    }
}
