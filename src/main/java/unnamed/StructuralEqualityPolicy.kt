/*
 * Singleton equivalence in which two values match whenever == holds, so null matches only null; it
 * also holds two composable lambdas that are built once, when the object is first used.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambdaImpl

object StructuralEqualityPolicy : Equivalence<Any?> {
  val composableLambda1 = ComposableLambdaImpl(1134776221, false, PrimaryComposableBody())
  val composableLambda2 = ComposableLambdaImpl(1084685638, false, SecondaryComposableBody())

  override fun isEquivalent(a: Any?, b: Any?) = a == b

  override fun toString(): String = "StructuralEqualityPolicy"
}
