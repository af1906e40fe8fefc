/*
 * Handles a failed trigger registration for a registrar. It clears the in-progress flag and puts
 * the trigger back on the pending list. Then it either schedules a retry with a doubling delay or,
 * once the delay passes the configured maximum, resets the delay without scheduling a retry.
 */
package unnamed;

public final class TriggerRegistrationFailureHandler {
    public final TriggerUri trigger;
    public final TriggerRegistrar registrar;

    public TriggerRegistrationFailureHandler(TriggerRegistrar registrar, TriggerUri receivedTrigger) {
        this.trigger = receivedTrigger;
        this.registrar = registrar;
    }

    public final void onFailure(Throwable throwable) {
        TriggerRegistrar registrar = this.registrar;
        // The worker-thread check comes before any change to the registrar's retry state.
        registrar.checkOnWorkerThread();
        MeasurementScion scion = registrar.scion;
        registrar.registrationInProgress = false;
        // The trigger is requeued in both branches, so it stays pending even when no retry is
        // scheduled.
        registrar.getPendingTriggers().add(this.trigger);
        int maxDelay = (Integer) MeasurementConfig.MAX_TRIGGER_RETRY_DELAY.get(null);
        // With a maximum of 16, retries wait 1, 2, 4, 8 and 16 seconds; the next failure finds 32,
        // resets it to 1 and schedules nothing.
        if (registrar.retryDelaySeconds > maxDelay) {
            registrar.retryDelaySeconds = 1;
            ScionLogger logger = scion.logger;
            MeasurementScion.checkInitialized(logger);
            logger.warning.log("registerTriggerAsync failed. May try later. App ID, throwable",
                    ScionLogger.safeArg(scion.getIdentity().getAppId()),
                    ScionLogger.safeArg(throwable.toString()));
            return;
        }
        ScionLogger logger = scion.logger;
        MeasurementScion.checkInitialized(logger);
        logger.warning.log("registerTriggerAsync failed. App ID, delay in seconds, throwable",
                ScionLogger.safeArg(scion.getIdentity().getAppId()),
                ScionLogger.safeArg(String.valueOf(registrar.retryDelaySeconds)),
                ScionLogger.safeArg(throwable.toString()));
        int delay = registrar.retryDelaySeconds;
        // The retry task is created once and reused by later failures.
        if (registrar.retryTask == null) {
            registrar.retryTask = new ServiceRunner(registrar, scion);
        }
        registrar.retryTask.schedule(delay * 1000L);
        // Exponential backoff for the next attempt
        int current = registrar.retryDelaySeconds;
        registrar.retryDelaySeconds = current + current;
    }
}
