/*
 * Exposes AnnotatedText.contentEquals as a two-argument function object that compares only the
 * annotated text's characters with any CharSequence.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

object ContentEqualsFunction :
    FunctionReferenceImpl(
        2,
        AnnotatedText::class.java,
        "contentEquals",
        "contentEquals(Ljava/lang/CharSequence;)Z",
        0,
    ),
    Function2<AnnotatedText, CharSequence, Boolean> {
    override fun invoke(
        value: AnnotatedText,
        other: CharSequence,
    ): Boolean = value.text.contentEquals(other)
}
