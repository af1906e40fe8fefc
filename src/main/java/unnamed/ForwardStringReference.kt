/*
 * Function reference whose invoke casts its one argument to String and posts it as a
 * TranslationConfigChanged caption event on the receiver's state events.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ForwardStringReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A null or non-String argument throws ClassCastException here.
        val str = p1 as String
        (this.receiver as AddAudioViewModel).state.events.post(LiveCaptionController.CaptionEvent.TranslationConfigChanged(str))
    }
}
