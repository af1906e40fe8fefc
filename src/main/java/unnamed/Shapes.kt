/*
 * Groups eight corner shapes by size, each defaulting to the matching DefaultShapes entry.
 * Equality, hashing and text form are written out by hand, and equals and hashCode both cover all
 * eight fields. Two Shapes built from equal shapes therefore compare and hash alike.
 */
package unnamed

/**
 * Not a data class, so the overrides below are its only value semantics, and it has no copy or
 * componentN functions.
 */
class Shapes(
  val extraSmall: CornerShape = DefaultShapes.extraSmall,
  val small: CornerShape = DefaultShapes.small,
  val medium: CornerShape = DefaultShapes.medium,
  val large: CornerShape = DefaultShapes.large,
  val extraLarge: CornerShape = DefaultShapes.extraLarge,
  val largeIncreased: CornerShape = DefaultShapes.largeIncreased,
  val extralargeIncreased: CornerShape = DefaultShapes.extralargeIncreased,
  val extraExtraLarge: CornerShape = DefaultShapes.extraExtraLarge,
) {
  /**
   * Checks identity first, then compares field by field and stops at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Shapes) return false
    if (extraSmall != other.extraSmall) return false
    if (small != other.small) return false
    if (medium != other.medium) return false
    if (large != other.large) return false
    if (extraLarge != other.extraLarge) return false
    if (largeIncreased != other.largeIncreased) return false
    if (extralargeIncreased != other.extralargeIncreased) return false
    if (extraExtraLarge != other.extraExtraLarge) return false
    return true
  }

  /**
   * Folds the field hashes in declaration order with multiplier 31; for example, hashes 2 and 3
   * give 31*2+3 = 65 after the first step.
   */
  override fun hashCode(): Int {
    var result = extraSmall.hashCode()
    result = 31 * result + small.hashCode()
    result = 31 * result + medium.hashCode()
    result = 31 * result + large.hashCode()
    result = 31 * result + extraLarge.hashCode()
    result = 31 * result + largeIncreased.hashCode()
    result = 31 * result + extralargeIncreased.hashCode()
    result = 31 * result + extraExtraLarge.hashCode()
    return result
  }

  /**
   * Lists all eight fields, but largeIncreased appears before extraLarge.
   */
  override fun toString(): String =
    "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, largeIncreased=$largeIncreased" +
      ", extraLarge=$extraLarge, extralargeIncreased=$extralargeIncreased, extraExtraLarge=$extraExtraLarge)"
}
