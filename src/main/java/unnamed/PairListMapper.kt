/*
 * Converts a two-element list of text and an optional payload into an AnnotatedString.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

class PairListMapper : Function1<Any?, AnnotatedString> {
    override fun invoke(p0: Any?): AnnotatedString {
        val pair = p0 as List<*>
        val value = pair[1]
        val modelFactory = RequestFactories.listFactory
        // A false or null second element means no annotations. Anything else goes through the list
        // factory's finisher, and the result must be a List.
        val annotations = if (value == false || value == null) {
            null
        } else {
            val invoke = modelFactory.finisher.invoke(value)
            invoke as List<*>
        }
        val text = pair[0] as String
        return AnnotatedString(annotations, text)
    }
}
