/*
 * Acts as the invocation handler for a proxy whose calls finish a print-to-file operation through
 * PdfPrinter.completePrint.
 */
package unnamed

import android.os.ParcelFileDescriptor
import android.print.PrintDocumentAdapter
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

class WriteResultHandler(val callback: CancellableContinuation<File?>, val descriptor: ParcelFileDescriptor, val adapter: PrintDocumentAdapter, val file: File, val finished: AtomicBoolean) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any {
        DebugLog.logMessage("getWriteResultCallback,$method,$args", "OnPrireLia")
        var result = file
        // Only onWriteFinished hands over the output file; any other method called on the proxy
        // completes with null.
        if (method.name == "onWriteFinished") {
            DetailLog.log("onWriteFinished ", result.absolutePath, "OnPrireLia")
            PdfPrinter.completePrint(callback, descriptor, adapter, result, finished)
        } else {
            PdfPrinter.completePrint(callback, descriptor, adapter, null, finished)
        }
        // Unit is returned for every call, whichever method was invoked.
        return Unit
    }
}
