package unnamed

import com.lorleto.prirelia.MainApplication
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * Sentry's options for the app: each event leaves with the incident diagnostics of the session it
 * belongs to.
 */
class SentryOptionsConfigurator(
    private val application: MainApplication,
) : Sentry.OptionsConfiguration<SentryAndroidOptions> {
    override fun configure(options: SentryAndroidOptions) {
        options.beforeSend = io.sentry.SentryOptions.BeforeSendCallback { event, hint ->
            IncidentDiagnostics.attachIncidentDiagnostics(event, hint)
            event
        }
    }
}
