package unnamed

import timber.log.Timber

/** Diagnostic lines written beside a failure report (the database's file checks). */
object DiagnosticLog {
    fun log(message: String) {
        Timber.tag("diagnostics").i(message)
    }
}
