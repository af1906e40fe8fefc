package unnamed

/** ProcessSampler samples only while the incident diagnostics record (after the user's consent). */
class SamplingEnabledCheck : Function0<Boolean> {
    override fun invoke(): Boolean = IncidentDiagnostics.isReady
}
