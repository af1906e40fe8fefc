package unnamed

import com.lorleto.prirelia.MainApplication

/**
 * Observes privacy consent and, once consent is granted, launches the gated startup work
 * at most once.
 */
suspend fun observePrivacyConsent(app: MainApplication) {
    getUserPreferences(app).collect(ForwardingCollector { isPrivacyAccepted: Boolean ->
        if (isPrivacyAccepted && !app.isPostPrivacyStartupStarted) {
            val gate = umpAndInitGate
            val startupAction = PostConsentStartupAction(app, 0)
            val initStep = PostConsentInitStep(app, null)
            val followUpStep = PostConsentFollowUpStep(app, null)
            // Check and set share one lock, so concurrent emissions start the job at most once.
            synchronized(gate.lock) {
                // Start only when the gate is ready and has not been started yet
                if (!gate.isReady || gate.isStarted) {
                    return@ForwardingCollector
                }
                gate.isStarted = true
            }
            app.launchCoroutine(
                start = LaunchStart.UNDISPATCHED,
                block = GatedStartupJob(startupAction, gate, followUpStep, initStep, null)
            )
            synchronized(gate.lock) {}
        }
    })
}
