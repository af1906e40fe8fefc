/*
 * Pairs a feature-flag supplier with two static helpers. One starts a suspend block directly and
 * reconciles its outcome with a completion owner. The other maps primitive class objects to their
 * boxed wrapper classes.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PrimitiveWrapperHelper : Supplier2 {

    /**
     * The holder's current value must be a FeatureFlags, or the cast throws ClassCastException.
     */
    override fun isFeatureEnabled(): Boolean {
        return (ProvidedSingleton.instance.holder.value as FeatureFlags).isEnabled()
    }

    companion object {

        val instance: PrimitiveWrapperHelper = PrimitiveWrapperHelper()

        /**
         * Runs [block] on [receiver] without dispatching and completes [decoratedCompletion] with its
         * result. Returns [COROUTINE_SUSPENDED] if the block suspends or the completion is still pending.
         */
        @JvmStatic
        fun runCatchingSuspend(
            decoratedCompletion: CoroutineOwner,
            isCancellation: Boolean,
            receiver: CoroutineOwner,
            block: suspend CoroutineOwner.() -> Any?
        ): Any? {
            // Any Throwable other than DispatchFailureException is captured as a FailureWrapper
            // result instead of propagating.
            val r = try {
                // Blocks that are not a BaseContinuation go through CoroutineIntrinsics. Others
                // are called directly as a two-argument function taking the receiver and the
                // completion.
                if (block !is BaseContinuation) {
                    CoroutineIntrinsics.startCoroutine(block, receiver, decoratedCompletion)
                } else {
                    (block as (CoroutineOwner, CoroutineOwner) -> Any?).invoke(receiver, decoratedCompletion)
                }
            } catch (e: DispatchFailureException) {
                // A dispatch failure marks the completion failed with the underlying cause and
                // then rethrows that same cause.
                val throwable = e.failure
                decoratedCompletion.fail(FailureWrapper(throwable, false))
                throw throwable
            } catch (e: Throwable) {
                FailureWrapper(e, false)
            }

            val suspended = COROUTINE_SUSPENDED

            // The block suspended, so its result will reach the completion later.
            if (r === suspended) {
                return suspended
            }

            // Offers the immediate result, success or FailureWrapper, to the completion. PENDING
            // means the completion is not finished yet, so the caller is told to suspend.
            val finalResult = decoratedCompletion.tryResume(r)

            if (finalResult === CoroutineResults.PENDING) {
                return suspended
            }

            // Reached only once the completion has settled, so it is marked complete before
            // anything is returned or thrown.
            decoratedCompletion.complete()

            if (finalResult is FailureWrapper) {
                val e = finalResult.cause
                // When isCancellation is false, a cancellation raised by this same completion is
                // not rethrown. The block's own value is returned, or its own failure thrown,
                // instead.
                if (!isCancellation && e is OwnerCancellation && e.owner === decoratedCompletion) {
                    if (r is FailureWrapper) {
                        throw r.cause
                    } else {
                        return r
                    }
                } else {
                    // Any other failure propagates unchanged.
                    throw e
                }
            }

            // Success: unboxes the settled value for the caller.
            return CoroutineResults.unbox(finalResult)
        }

        /**
         * Returns the wrapper class for `type`. For example, given {@code Integer.TYPE} this
         * returns {@code Integer.class}. If the type provided is not a primitive type, it is returned.
         */
        @JvmStatic
        fun toWrapperClass(type: Class<*>): Class<*> {
            // Covers the eight primitive types plus void. For example, Long.TYPE yields
            // java.lang.Long, while an already boxed Integer.class comes back unchanged.
            if (type == Int::class.javaPrimitiveType) {
                return Int::class.javaObjectType
            } else if (type == Float::class.javaPrimitiveType) {
                return Float::class.javaObjectType
            } else if (type == Byte::class.javaPrimitiveType) {
                return Byte::class.javaObjectType
            } else if (type == Double::class.javaPrimitiveType) {
                return Double::class.javaObjectType
            } else if (type == Long::class.javaPrimitiveType) {
                return Long::class.javaObjectType
            } else if (type == Char::class.javaPrimitiveType) {
                return Char::class.javaObjectType
            } else if (type == Boolean::class.javaPrimitiveType) {
                return Boolean::class.javaObjectType
            } else if (type == Short::class.javaPrimitiveType) {
                return Short::class.javaObjectType
            } else if (type == Void.TYPE) {
                return Void::class.java
            } else {
                return type
            }
        }
    }
}
