/*
 * Represents one element of a prime field as seven 32-bit limbs and implements the EcFieldElement
 * operations on it. Each operation fills a freshly allocated limb array through
 * ModularIntArithmetic, Limbs224, FragmentBase or KeyStoreBase and wraps it in a new instance, so
 * these methods leave the receiver's limbs untouched. When an addition carries out of the top limb
 * or reaches the modulus limbs, the result is brought back into range by adding the word 6803
 * across all seven limbs. Square roots come from a fixed chain of squarings and multiplications,
 * followed by a check.
 */
package unnamed;

import java.math.BigInteger;

public final class Field224Element extends EcFieldElement.Base {

  /**
   * Unsigned modulus parsed from hex. The BigInteger constructor rejects values at or above it,
   * and getFieldSize reports its bit length.
   */
  public static final BigInteger MODULUS =
    new BigInteger(
      1,
      HexCodec.decode(
        "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFE56D"
      )
    );
  // Second candidate factor tried when the first square root candidate fails
  public static final int[] SQRT_MULTIPLIER = new int[] {
    868209154,
    -587542221,
    579297866,
    -1014948952,
    -1470801668,
    514782679,
    -1897982644
  };
  /**
   * Seven ints, with index 6 tested as the top word in the range checks below.
   */
  public final int[] limbs;

  /**
   * Zero element: all seven limbs start at 0.
   */
  public Field224Element() {
    limbs = new int[7];
  }

  /**
   * Keeps the given array itself rather than a copy, so the caller must not change it afterwards.
   * The fixed loops read seven entries from it.
   */
  public Field224Element(int[] x) {
    limbs = x;
  }

  public Field224Element(BigInteger integer) {
    // Only values from 0 to MODULUS minus 1 are accepted; null, negative or too-large input goes
    // to Logger2.fail.
    if (
      integer == null ||
      integer.signum() < 0 ||
      integer.compareTo(MODULUS) >= 0
    ) {
      Logger2.fail("x value invalid for SecP224K1FieldElement");
      throw null;
    }
    int[] res = Limbs224.fromBigInteger(integer);
    // When the top limb is -1 and the limbs reach MODULUS_LIMBS, 6803 is added across the seven
    // limbs. Any other top limb skips the full comparison.
    if (res[6] == -1
      && Limbs224.greaterOrEqual(
        res,
        ModularIntArithmetic.MODULUS_LIMBS
      )) {
      FragmentBase.addWordTo(
        7,
        6803,
        res
      );
    }
    limbs = res;
  }

  @Override
  public final EcFieldElement add(EcFieldElement other) {
    int[] out = new int[7];
    int[] otherLimbs = ((Field224Element) other).limbs;
    // A nonzero carry from the limb addition, or a sum at or above the modulus limbs, triggers the
    // same 6803 adjustment.
    if (Limbs224.add(
          limbs,
          otherLimbs,
          out
        )
        != 0
      || out[6] == -1
      && Limbs224.greaterOrEqual(
        out,
        ModularIntArithmetic.MODULUS_LIMBS
      )) {
      FragmentBase.addWordTo(
        7,
        6803,
        out
      );
    }
    return new Field224Element(out);
  }

  @Override
  public final EcFieldElement addOne() {
    int[] out = new int[7];
    // The same rule applies after adding one: a carry out of limb 6, or a value reaching the
    // modulus limbs, is adjusted.
    if (FragmentBase.increment(
          7,
          limbs,
          out
        )
        != 0
      || out[6] == -1
      && Limbs224.greaterOrEqual(
        out,
        ModularIntArithmetic.MODULUS_LIMBS
      )) {
      FragmentBase.addWordTo(
        7,
        6803,
        out
      );
    }
    return new Field224Element(out);
  }

  @Override
  public final EcFieldElement divide(EcFieldElement other) {
    int[] out = new int[7];
    int[] otherLimbs = ((Field224Element) other).limbs;
    // Division is computed as the inverse of the divisor, written into out, then multiplied by
    // this value in place.
    KeyStoreBase.modInverse(
      ModularIntArithmetic.MODULUS_LIMBS,
      otherLimbs,
      out
    );
    ModularIntArithmetic.multiply(
      out,
      limbs,
      out
    );
    return new Field224Element(out);
  }

  @Override
  public final boolean equals(Object obj) {
    // Equality compares limb values, so two instances built from the same number are equal.
    if (obj == this) {
      return true;
    } else if (!(obj instanceof Field224Element)) {
      return false;
    } else {
      Field224Element other = (Field224Element) obj;
      return Limbs224.equal(
        limbs,
        other.limbs
      );
    }
  }

  @Override
  public final int getFieldSize() {
    return MODULUS.bitLength();
  }

  @Override
  public final EcFieldElement invert() {
    int[] out = new int[7];
    int[] otherLimbs = limbs;
    KeyStoreBase.modInverse(
      ModularIntArithmetic.MODULUS_LIMBS,
      otherLimbs,
      out
    );
    return new Field224Element(out);
  }

  @Override
  public final boolean isOne() {
    return Limbs224.isOne(limbs);
  }

  @Override
  public final int hashCode() {
    // Mixes the modulus hash with a hash over the seven limbs, so equal limbs give equal hashes,
    // matching equals.
    return MODULUS.hashCode()
      ^ ArrayHashing.hashRange(
        7,
        limbs
      );
  }

  @Override
  public final boolean isZero() {
    return Limbs224.isZero(limbs);
  }

  @Override
  public final EcFieldElement multiply(EcFieldElement other) {
    int[] out = new int[7];
    int[] otherLimbs = ((Field224Element) other).limbs;
    ModularIntArithmetic.multiply(
      limbs,
      otherLimbs,
      out
    );
    return new Field224Element(out);
  }

  @Override
  public final EcFieldElement negate() {
    int[] out = new int[7];
    int[] modulus = ModularIntArithmetic.MODULUS_LIMBS;
    // w collects the OR of every limb, so it is zero only for the zero element.
    int w = 0;

    for (int index = 0; index < 7; ++index) {
      w |= limbs[index];
    }

    // Branch-free zero test: the shifted value is -1 only when every limb is zero
    if (((w >>> 1 | w & 1) - 1 >> 31) != 0) {
      // For zero, this subtracts the modulus from itself, keeping the result at 0 instead of the
      // modulus. With w = 0, (0 - 1) >> 31 is -1, which selects this branch.
      Limbs224.subtract(
        modulus,
        modulus,
        out
      );
    } else {
      // For any nonzero value, the result is the modulus minus this value.
      Limbs224.subtract(
        modulus,
        limbs,
        out
      );
    }

    return new Field224Element(out);
  }

  @Override
  public final EcFieldElement sqrt() {

    int[] x = limbs;
    // Zero and one are their own square roots, so this instance is returned without further work.
    if (Limbs224.isZero(x) || Limbs224.isOne(x)) {
      return this;
    } else {
      // Buffers are reused as the chain proceeds, and x31 later doubles as scratch space for the
      // check.
      int[] x2 = new int[7];
      ModularIntArithmetic.square(
        x,
        x2
      );
      ModularIntArithmetic.multiply(
        x2,
        x,
        x2
      );
      ModularIntArithmetic.square(
        x2,
        x2
      );
      ModularIntArithmetic.multiply(
        x2,
        x,
        x2
      );
      int[] x3 = new int[7];
      ModularIntArithmetic.square(
        x2,
        x3
      );
      ModularIntArithmetic.multiply(
        x3,
        x,
        x3
      );
      int[] x6 = new int[7];
      ModularIntArithmetic.squareRepeated(
        4,
        x3,
        x6
      );
      ModularIntArithmetic.multiply(
        x6,
        x3,
        x6
      );
      int[] x9 = new int[7];
      ModularIntArithmetic.squareRepeated(
        3,
        x6,
        x9
      );
      ModularIntArithmetic.multiply(
        x9,
        x2,
        x9
      );
      ModularIntArithmetic.squareRepeated(
        8,
        x9,
        x9
      );
      ModularIntArithmetic.multiply(
        x9,
        x6,
        x9
      );
      ModularIntArithmetic.squareRepeated(
        4,
        x9,
        x6
      );
      ModularIntArithmetic.multiply(
        x6,
        x3,
        x6
      );
      ModularIntArithmetic.squareRepeated(
        19,
        x6,
        x3
      );
      ModularIntArithmetic.multiply(
        x3,
        x9,
        x3
      );
      int[] x31 = new int[7];
      ModularIntArithmetic.squareRepeated(
        42,
        x3,
        x31
      );
      ModularIntArithmetic.multiply(
        x31,
        x3,
        x31
      );
      ModularIntArithmetic.squareRepeated(
        23,
        x31,
        x3
      );
      ModularIntArithmetic.multiply(
        x3,
        x6,
        x3
      );
      ModularIntArithmetic.squareRepeated(
        84,
        x3,
        x6
      );
      ModularIntArithmetic.multiply(
        x6,
        x31,
        x6
      );
      ModularIntArithmetic.squareRepeated(
        20,
        x6,
        x6
      );
      ModularIntArithmetic.multiply(
        x6,
        x9,
        x6
      );
      ModularIntArithmetic.squareRepeated(
        3,
        x6,
        x6
      );
      ModularIntArithmetic.multiply(
        x6,
        x,
        x6
      );
      ModularIntArithmetic.squareRepeated(
        2,
        x6,
        x6
      );
      ModularIntArithmetic.multiply(
        x6,
        x,
        x6
      );
      ModularIntArithmetic.squareRepeated(
        4,
        x6,
        x6
      );
      ModularIntArithmetic.multiply(
        x6,
        x2,
        x6
      );
      ModularIntArithmetic.square(
        x6,
        x6
      );
      // The candidate is squared into x31 and compared with x; a match means x6 is returned as the
      // root.
      ModularIntArithmetic.square(
        x6,
        x31
      );
      if (Limbs224.equal(x, x31)) {
        return new Field224Element(x6);
      } else {
        // Otherwise the candidate is multiplied by SQRT_MULTIPLIER and checked once more. If that
        // square also misses x, null is returned.
        ModularIntArithmetic.multiply(
          x6,
          SQRT_MULTIPLIER,
          x6
        );
        ModularIntArithmetic.square(
          x6,
          x31
        );
        return (EcFieldElement) (Limbs224.equal(x, x31)
          ? new Field224Element(x6)
          : null);
      }
    }
  }

  @Override
  public final EcFieldElement square() {
    int[] out = new int[7];
    ModularIntArithmetic.square(
      limbs,
      out
    );
    return new Field224Element(out);
  }

  @Override
  public final EcFieldElement subtract(EcFieldElement other) {
    int[] out = new int[7];
    int[] otherLimbs = ((Field224Element) other).limbs;
    ModularIntArithmetic.subtract(
      limbs,
      otherLimbs,
      out
    );
    return new Field224Element(out);
  }

  @Override
  public final boolean testBitZero() {
    // True when the lowest bit of the value is 1, that is, when the stored value is odd.
    return Limbs224.lowestBit(limbs) == 1;
  }

  @Override
  public final BigInteger toBigInteger() {
    return Limbs224.toBigInteger(limbs);
  }
}
