/*
 * Sends debug output through Timber under a chosen tag; exceptions are turned into their full
 * stack trace text and logged under the same tag that logPrireLia uses.
 */
package unnamed

import java.io.PrintWriter
import java.io.StringWriter

import timber.log.Timber

object DebugLog {
    fun logMessage(message: String, tag: String) {
        Timber.tag(tag)
        Timber.d(message)
    }

    fun logPrireLia(message: String) {
        logMessage(message, "OnPrireLia")
    }

    fun logException(e: Exception) {
        val writer = StringWriter()
        val pw = PrintWriter(writer)
        // Printing into an in-memory writer yields the whole trace as one string, so it goes out
        // in a single log call.
        e.printStackTrace(pw)
        pw.flush()
        logMessage(writer.toString(), "OnPrireLia")
    }

    suspend fun <T> measureTime(
        operation: String,
        block: suspend () -> T
    ): T {
        logMessage("$operation - start", "costTime")
        val startTime = System.currentTimeMillis()
        val result = block()
        logMessage("$operation - end = ${System.currentTimeMillis() - startTime}", "costTime")
        return result
    }
}
