/*
 * Forwards the session unchanged to handleAcquireFailed; being suspend, it needs a coroutine
 * caller.
 */
package unnamed

/** 卡服务获取失败后，在协程中交由控制器处理该会话。 */
internal suspend fun CardRecordingController.acquireFailed(session: ViewModelHolder2) {
    this.handleAcquireFailed(session)
}
