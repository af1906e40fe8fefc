package unnamed

/**
 * Waits for the controller's hold delay, then, if [session] is still the active one and not
 * cancelled, either drops it when its readiness check fails or starts its warm-up job.
 */
fun prewarmStartBlock(
    controller: VoiceHoldPrewarmController<Any?>,
    session: VoiceHoldPrewarmController<Any?>.Session,
): suspend TaskScope.() -> Unit = {
    Delays.delay(controller.holdDelayMs)
    // A failing readiness check counts as not ready.
    val ready = runCatching { session.readinessCheck.invoke() as Boolean }.getOrDefault(false)
    synchronized(controller.lock) {
        // This is checked under the lock after the delay, so a newer session or a cancel in the
        // meantime makes this run do nothing.
        if (controller.activeSession === session && !session.cancelled) {
            if (!ready) {
                controller.abandon(session)
            } else {
                session.warmupJob = JobLauncher.launch(
                    controller.scope,
                    null,
                    null,
                    PrewarmWarmupTask(controller, session, null),
                    3,
                )
            }
        }
    }
}
