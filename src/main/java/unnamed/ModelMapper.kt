/*
 * Rebuilds an annotation entry from a stored list. Index 0 holds a RequestType, index 1 the
 * payload, indices 2 and 3 two Ints, and index 4 a String. The type's ordinal picks how the
 * payload is turned back into a typed value. Every branch then passes the pieces to
 * AnnotatedString.c.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

class ModelMapper : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // A non-list input throws ClassCastException, and a list with fewer than five elements
        // throws when indexed.
        val list = o as List<*>
        // A missing item is stored as either null or false
        return when ((list[0] as RequestType).ordinal) {
            // Ordinals 0 to 5 each run a different factory's finisher and cast its result. A null
            // or false payload becomes null and then fails on !!, so a missing payload throws
            // here.
            0 ->
                AnnotatedString.c(
                    list[2] as Int, list[3] as Int,
                    (list[1].let { if (it != false && it != null) RequestFactories.factoryA.finisher(it) as ModelA else null })!!,
                    list[4] as String
                )

            1 ->
                AnnotatedString.c(
                    list[2] as Int, list[3] as Int,
                    (list[1].let { if (it != false && it != null) RequestFactories.factoryB.finisher(it) as ModelB else null })!!,
                    list[4] as String
                )

            2 ->
                AnnotatedString.c(
                    list[2] as Int, list[3] as Int,
                    (list[1].let { if (it != false && it != null) RequestFactories.factoryC.finisher(it) as VerbatimTtsAnnotation else null })!!,
                    list[4] as String
                )

            3 ->
                AnnotatedString.c(
                    list[2] as Int, list[3] as Int,
                    (list[1].let { if (it != false && it != null) RequestFactories.factoryD.finisher(it) as UrlAnnotation else null })!!,
                    list[4] as String
                )

            4 ->
                AnnotatedString.c(
                    list[2] as Int, list[3] as Int,
                    (list[1].let { if (it != false && it != null) RequestFactories.factoryE.finisher(it) as LinkAnnotation.Url else null })!!,
                    list[4] as String
                )

            5 ->
                AnnotatedString.c(
                    list[2] as Int, list[3] as Int,
                    (list[1].let { if (it != false && it != null) RequestFactories.factoryF.finisher(it) as LinkAnnotation.Clickable else null })!!,
                    list[4] as String
                )

            // Ordinal 6 uses no factory: the payload is cast to String and wrapped in StringValue,
            // and a null payload throws.
            6 ->
                AnnotatedString.c(
                    list[2] as Int, list[3] as Int,
                    StringValue((list[1] as String?)!!),
                    list[4] as String
                )

            else -> {
                // This branch is reached by ordinals above 6, and null is returned only if the
                // call returns normally.
                Assertions.noWhenBranchMatched()
                null
            }
        }
    }
}
