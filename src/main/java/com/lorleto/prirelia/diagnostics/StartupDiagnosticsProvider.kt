/*
 * Starts incident and responsiveness diagnostics from a content provider's onCreate, early in app
 * startup, with AppStartMetrics create and post-create calls wrapped around every return path.
 * Only the main process goes on. It launches work on a shared IO scope that reads the privacy
 * consent once and starts both diagnostics only when consent is granted. The data methods are
 * stubs that return null or zero.
 */
package com.lorleto.prirelia.diagnostics

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import io.sentry.android.core.performance.AppStartMetrics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.PrivacyConsent
import unnamed.IncidentDiagnostics
import unnamed.ProcessResponsivenessDiagnostics

class StartupDiagnosticsProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        AppStartMetrics.onContentProviderCreate(this)
        try {
            val appContext = context?.applicationContext
                ?: return false.also { AppStartMetrics.onContentProviderPostCreate(this) }
            // Diagnostics are only started in the main process
            if (Application.getProcessName() != appContext.packageName) {
                return true.also { AppStartMetrics.onContentProviderPostCreate(this) }
            }
            appScope.launch {
                val consentGranted = try {
                    // If reading the privacy consent takes over 5 s, throws or finds no answer, the
                    // result is null and diagnostics stay off for this process start.
                    withTimeoutOrNull(STARTUP_TIMEOUT_MILLIS) {
                        PrivacyConsent.consentFlow(appContext).first()
                    }
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    null
                } ?: return@launch
                try {
                    if (!consentGranted) return@launch

                    IncidentDiagnostics.start(appContext)
                    // consentGranted is always true at this point, because the false case returned
                    // just above.
                    ProcessResponsivenessDiagnostics.startAfterInitialization(consentGranted)
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                }
            }
        } catch (error: CancellationException) {
            AppStartMetrics.onContentProviderPostCreate(this)
            throw error
        } catch (error: Exception) {
        }
        return true.also { AppStartMetrics.onContentProviderPostCreate(this) }
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

    private companion object {
        const val STARTUP_TIMEOUT_MILLIS = 5_000L
        /**
         * With a SupervisorJob, one failed launch does not cancel the scope, and the shown code
         * never cancels it, so the launched work outlives onCreate.
         */
        val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
