/*
 * Suspending InvalidationTracker extension whose body is a single member call.
 */
package unnamed

/**
 * addObserver 中启动的挂起任务。
 */
suspend fun InvalidationTracker.registerObserver() {
    b.f()
}
