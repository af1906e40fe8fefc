/*
 * Predicate over modifier chain elements that is true only for ChatTextElement instances.
 */
package unnamed

object IsPlainTextFilter : (ModifierChain.Element) -> Boolean {
    override fun invoke(element: ModifierChain.Element) = element is ChatTextElement
}
