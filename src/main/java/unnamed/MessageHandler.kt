package unnamed

import android.content.Context
import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite

/**
 * A handler of one kind of realtime socket message (its kind in [HandlesUpdate]): the manager
 * decodes a message's body with [parse] and hands the result to [handle].
 */
abstract class MessageHandler<T>(val context: Context) {
    /** The message's body decoded; a handler that reads no body keeps this one (null). */
    @Throws(com.google.protobuf.InvalidProtocolBufferException::class)
    open fun parse(body: ByteString): T? = null

    abstract suspend fun handle(message: T)
}

/** The kind of socket message a [MessageHandler] handles; WebSocketManager registers it under it. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class HandlesUpdate(val id: TodoUpdateType)

/** Sends a message of a kind over the realtime socket (WebSocketManager). */
interface MessageSender {
    fun send(messageId: TodoUpdateType, payload: GeneratedMessageLite<*, *>)
}
