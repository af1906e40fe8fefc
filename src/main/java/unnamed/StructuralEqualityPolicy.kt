package unnamed

object StructuralEqualityPolicy : Equivalence<Any?> {
  val composableLambda1 = jic(1134776221, PrimaryComposableBody(), false)
  val composableLambda2 = jic(1084685638, SecondaryComposableBody(), false)

  /**
   * Uses equals, not identity, so equal distinct values match.
   */
  override fun isEquivalent(a: Any?, b: Any?) = a == b

  override fun toString(): String = "StructuralEqualityPolicy"
}
