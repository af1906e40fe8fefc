/*
 * Releases the card through the recorder, then closes whatever the Ref holds at that moment, even
 * if release throws.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * 执行事务；无论成功或失败，都会关闭 [streamResource] 持有的资源。
 */
internal suspend fun runTransactionCleanup(
    encoderBridge: StateMachineRecorder,
    resource: Card?,
    streamResource: Ref.ObjectRef<AutoCloseable?>,
) {
    try {
        encoderBridge.release(resource)
    } finally {
        streamResource.element?.close()
    }
}
