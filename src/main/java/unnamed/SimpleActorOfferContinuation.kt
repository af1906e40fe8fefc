/*
 * Drains the actor's messageQueue. On entry, remainingMessages must be positive. Each pass of the
 * loop checks that the scope is active, receives a message, hands it to consumeMessage and
 * decrements the counter. The loop stops when the counter reaches zero. Label 1 means it is
 * suspended in receive, with the consumer saved in actorMessage. Label 2 means it is suspended
 * inside the consumer.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "androidx.datastore.core.SimpleActor\$offer\$2", f = "SimpleActor.kt", l = [121, 121], m = "invokeSuspend")
class SimpleActorOfferContinuation(
    val actorHolder: ActorCore<Any>,
    continuation: CoroutineContinuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Holds the consumer across the receive suspension so that the label 1 branch can call it with
     * the message that arrived. It is cleared before that call.
     */
    var actorMessage: SuspendBinaryFunction? = null
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        return SimpleActorOfferContinuation(actorHolder, completion) as CoroutineContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as CoroutineContinuation<*>) as SimpleActorOfferContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val actor = actorHolder
        val suspended = SuspendMarker.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // A count of zero or less on entry goes to Failures.illegalState, and no message
                // is received.
                if (actor.remainingMessages.counter.get() <= 0) {
                    Failures.illegalState("Check failed.")
                    return null
                }
            }
            1 -> {
                val operation = actorMessage
                ResultKt.throwOnFailure(result)
                actorMessage = null
                label = 2
                // When resumed from receive, result is the message itself. It is passed straight
                // to the saved consumer.
                val res = operation!!.invoke(result, this)
                if (res === suspended) return suspended

                // Each consumed message lowers the count by one. For example, a count of 3 becomes
                // 2 and the loop continues, while a count of 1 becomes 0 and the coroutine
                // finishes.
                if (actor.remainingMessages.counter.decrementAndGet() == 0) return Unit
            }
            2 -> {
                ResultKt.throwOnFailure(result)
                if (actor.remainingMessages.counter.decrementAndGet() == 0) return Unit
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Consume queued messages until the pending count drops to zero
        while (true) {
            // Checked before every receive, so a cancelled scope stops the drain between messages,
            // not in the middle of one.
            JobChecks.ensureActive(actor.scope.coroutineContext)
            val consumer = actor.consumeMessage
            val messageKlaxon = actor.messageQueue

            actorMessage = consumer
            label = 1
            val nextMessage = messageKlaxon.receive(this)

            if (nextMessage === suspended) return suspended

            actorMessage = null
            label = 2
            val res = consumer.invoke(nextMessage, this)
            if (res === suspended) return suspended

            if (actor.remainingMessages.counter.decrementAndGet() == 0) {
                return Unit
            }
        }
    }
}
