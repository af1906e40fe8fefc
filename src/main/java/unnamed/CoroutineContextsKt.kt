/*
 * Builds the context for a new coroutine and finds the undispatched coroutine that saves
 * thread-context state. newCoroutineContext passes the scope's context and the given one through
 * mergeContexts, then adds Dispatchers2.Default if no ContextKeys.Key element is present.
 */
@file:JvmName("CoroutineContextsKt")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

fun mergeContexts(context: CoroutineContext, element: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    // If neither fold with ElementCheckFold yields true, a plain plus is enough, and elements of
    // element replace same-key ones in context.
    val booleanValue = context.fold(false, ElementCheckFold())
    val booleanValue2 = element.fold(false, ElementCheckFold())
    if (!booleanValue && !booleanValue2) {
        return context + element
    }
    // Otherwise, whatever ref holds after ContextMerger's fold is added last, so its elements win
    // key clashes. When element passed the check, ref is first refolded with DispatchFunction2.
    val ref = Ref.ObjectRef<CoroutineContext>()
    ref.element = element
    val emptyCoroutineContext = EmptyCoroutineContext
    val folded = context.fold<CoroutineContext>(emptyCoroutineContext, ContextMerger(ref, isNewCoroutine))
    if (booleanValue2) {
        ref.element = ref.element.fold<CoroutineContext>(emptyCoroutineContext, DispatchFunction2(0.toByte(), 0))
    }
    return folded + ref.element
}

fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
    val combined = mergeContexts(scope.coroutineContext, context, true)
    return if (combined !== Dispatchers2.Default && combined[ContextKeys.Key] == null) {
        combined + Dispatchers2.Default
    } else {
        combined
    }
}

fun updateUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCoroutine<*>? {
    var completion: UndispatchedCoroutine<*>? = null
    if (continuation is CallerFrameProvider && context[ThreadContextKey] != null) {
        // Walk up the caller frames until an undispatched coroutine is found.
        var frame: CallerFrameProvider = continuation
        // Stops at a SingleResumeContinuation, at a frame without a caller, or at the first
        // UndispatchedCoroutine above the start, which then saves context and oldValue.
        while (frame !is SingleResumeContinuation) {
            frame = frame.callerFrame ?: break
            if (frame is UndispatchedCoroutine<*>) {
                completion = frame
                break
            }
        }
        completion?.saveThreadContext(context, oldValue)
        return completion
    }
    return completion
}
