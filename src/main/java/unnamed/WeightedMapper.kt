/*
 * Copies the input text and pairs each HighlightPatterns match with a ModelB, using hashWeight
 * when the match is exactly "#" and defaultWeight otherwise.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

class WeightedMapper(
    val defaultWeight: Long,
    val hashWeight: Long,
    ) :
    TextTransformation {
    override fun transform(original: AnnotatedString) : TransformedText = run{
        val builder = AnnotatedString.Builder().apply { b(original) };
        val matches = HighlightPatterns.pattern.findAll(original.b);
			// The end is range.last + 1 because IntRange is inclusive; a match at 4..6 gives 4 and
			// 7.
			matches.forEach({match ->
				builder.a(
                    ModelB(color = if (match.value == ("#")) this.hashWeight else this.defaultWeight),
						match.range.first,
						match.range.last + 1
				);
                });

        TransformedText(
                builder.i(),
       IdentityOffsetMapping.INSTANCE
            )
    }
}
