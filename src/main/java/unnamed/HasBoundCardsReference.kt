/*
 * Wraps hasBoundCards as a shared three-argument function object: invoke casts the first two
 * arguments to a card book and a code, ignores the third, and returns whether that code's bound
 * entry has any cards.
 */
package unnamed

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * 检查是否有绑定卡片
 */
class HasBoundCardsReference(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : AdaptedFunctionReference(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Arguments of other types throw ClassCastException.
        val cardBook = p1 as CardAccountBoundBook
        val code = p2 as String
        return cardBook.findBound(code).cards.isNotEmpty()
    }

    companion object {
        @JvmField
        val INSTANCE = HasBoundCardsReference(
            3, CardBindings::class.java, "hasBoundCards",
            "hasBoundCards(Lcom/lorleto/prirelia/common/card/CardAccountBoundBook;Ljava/lang/String;)Z", 5
        )
    }
}
