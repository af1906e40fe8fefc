/*
 * Holds one shared ComposableLambda wrapping ValidatorLambda.instance.
 */
package unnamed

object Codecs {

    val validator: ComposableLambda =
        ComposableLambda(
            (641200809),
            ValidatorLambda.instance,
            (false),
        )
}
