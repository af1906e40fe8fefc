/*
 * Adapts a function reference into a one-argument function that forwards an answer id to the bound
 * AskViewModel2's onAnswerSelected.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

class AskQuestionReference(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, ownerClass, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Both casts throw if the receiver or argument has another type.
     */
    override operator fun invoke(answerId: Any?): Any? {
        (this.receiver as AskViewModel2).onAnswerSelected(answerId as String)
        return Unit
    }
}
