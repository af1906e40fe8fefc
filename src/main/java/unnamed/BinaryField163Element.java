/*
 * Implements arithmetic in the binary field with 2^163 elements. Each element is three 64-bit
 * words of GF(2) polynomial coefficients, with bit i of the array being the coefficient of x^i,
 * and is reduced by the polynomial x^163 + x^7 + x^6 + x^3 + 1. Addition and subtraction are
 * word-wise XOR, and negation is the identity. Multiplication, squaring, square root and inversion
 * delegate to Field163Ops, which yields six-word unreduced products that reduce folds back to
 * three words. Most operations return a new element; negate, and squarePow with i below 1, return
 * this.
 */
package unnamed;

import java.math.BigInteger;

public final class BinaryField163Element extends FieldElement {
  /**
   * Holds 64 + 64 + 35 = 163 bits. equals, isOne and hashCode compare the raw words, so word 2
   * must carry no bits above bit 34 for equal field values to compare equal.
   */
  public final long[] words;

  /**
   * Three zero words, the zero element.
   */
  public BinaryField163Element() {
    this.words = new long[3];
  }

  /**
   * Stores the array by reference, without copying or reducing it, so it must already be a reduced
   * three-word value.
   */
  public BinaryField163Element(long[] words) {
    this.words = words;
  }

  public BinaryField163Element(BigInteger bigInteger) {
    // Accepts only non-negative values of at most 163 bits, that is, polynomials of degree 162 or
    // less.
    if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 163) {
      Logger3.fail("x value invalid for SecT163FieldElement");
      throw null;
    }
    long[] parts = WordArrays.fromBigInteger(bigInteger);
    long top = parts[2];
    long overflow = top >>> 35;
    // fold the bits above position 163 back into the low word
    parts[0] = (((overflow << 7) ^ ((overflow << 3) ^ overflow)) ^ (overflow << 6)) ^ parts[0];
    // Keeps the low 35 bits of the top word, since 64 + 64 + 35 = 163.
    parts[2] = top & 0x7ffffffffL;
    this.words = parts;
  }

  @Override
  public final FieldElement add(FieldElement other) {
    // Operands must also be BinaryField163Element, or the cast throws ClassCastException.
    long[] otherWords = ((BinaryField163Element) other).words;
    long[] own = this.words;
    long w0 = otherWords[0] ^ own[0];
    long w1 = otherWords[1] ^ own[1];
    long w2 = otherWords[2] ^ own[2];
    return new BinaryField163Element(new long[]{w0, w1, w2});
  }

  @Override
  public final FieldElement addOne() {
    long[] own = this.words;
    // Adding one flips only the constant coefficient; for example {6, 0, 0} (x^2 + x) becomes {7,
    // 0, 0}.
    return new BinaryField163Element(new long[]{own[0] ^ 1, own[1], own[2]});
  }

  @Override
  public final FieldElement divide(FieldElement other) {
    // Division is multiplication by the inverse, so dividing by zero goes through invert's zero
    // handling.
    return multiply(other.invert());
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof BinaryField163Element)) {
      return false;
    }
    long[] otherWords = ((BinaryField163Element) obj).words;
    for (int i = 2; i >= 0; i--) {
      if (this.words[i] != otherWords[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int fieldSize() {
    return 163;
  }

  @Override
  public final FieldElement invert() {
    long[] result = new long[3];
    long[] own = this.words;
    // Zero has no inverse. Failures.invalidState is called, and the method returns null after it.
    if (WordArrays.isZero(own)) {
      Failures.invalidState();
      return null;
    }
    long[] acc = new long[3];
    long[] tmp = new long[3];
    long[] wide = new long[6];
    // inversion by an addition chain of repeated squarings and multiplications
    Field163Ops.square(own, wide);
    Field163Ops.reduce(wide, acc);
    Field163Ops.squareRepeated(1, acc, tmp);
    Field163Ops.multiplyAndReduce(acc, tmp, acc);
    Field163Ops.squareRepeated(1, tmp, tmp);
    Field163Ops.multiplyAndReduce(acc, tmp, acc);
    Field163Ops.squareRepeated(3, acc, tmp);
    Field163Ops.multiplyAndReduce(acc, tmp, acc);
    Field163Ops.squareRepeated(3, tmp, tmp);
    Field163Ops.multiplyAndReduce(acc, tmp, acc);
    Field163Ops.squareRepeated(9, acc, tmp);
    Field163Ops.multiplyAndReduce(acc, tmp, acc);
    Field163Ops.squareRepeated(9, tmp, tmp);
    Field163Ops.multiplyAndReduce(acc, tmp, acc);
    Field163Ops.squareRepeated(27, acc, tmp);
    Field163Ops.multiplyAndReduce(acc, tmp, acc);
    Field163Ops.squareRepeated(27, tmp, tmp);
    Field163Ops.multiplyAndReduce(acc, tmp, acc);
    Field163Ops.squareRepeated(81, acc, tmp);
    Field163Ops.multiplyAndReduce(acc, tmp, result);
    return new BinaryField163Element(result);
  }

  @Override
  public final boolean isOne() {
    long[] own = this.words;
    // Only {1, 0, 0} is one.
    if (own[0] != 1) {
      return false;
    }
    for (int i = 1; i < 3; i++) {
      if (own[i] != 0) {
        return false;
      }
    }
    return true;
  }

  public final int hashCode() {
    return ArrayHashing.hash(this.words, 3) ^ 163763;
  }

  @Override
  public final boolean isZero() {
    return WordArrays.isZero(this.words);
  }

  @Override
  public final FieldElement multiply(FieldElement other) {
    long[] result = new long[3];
    Field163Ops.multiplyAndReduce(this.words, ((BinaryField163Element) other).words, result);
    return new BinaryField163Element(result);
  }

  @Override
  public final FieldElement multiplyMinusProduct(FieldElement first, FieldElement second, FieldElement third) {
    // In characteristic 2, minus equals plus, so this·first − second·third is computed as
    // this·first + second·third.
    return multiplyPlusProduct(first, second, third);
  }

  @Override
  public final FieldElement multiplyPlusProduct(FieldElement first, FieldElement second, FieldElement third) {
    long[] firstWords = ((BinaryField163Element) first).words;
    long[] secondWords = ((BinaryField163Element) second).words;
    long[] thirdWords = ((BinaryField163Element) third).words;
    // Both six-word products are XORed into sum, which starts at zero, and are reduced only once
    // at the end.
    long[] sum = new long[6];
    long[] product = new long[6];
    Field163Ops.multiply(this.words, firstWords, product);
    Field163Ops.add(sum, product, sum);
    long[] product2 = new long[6];
    Field163Ops.multiply(secondWords, thirdWords, product2);
    Field163Ops.add(sum, product2, sum);
    long[] result = new long[3];
    Field163Ops.reduce(sum, result);
    return new BinaryField163Element(result);
  }

  @Override
  public final FieldElement negate() {
    // Every element is its own additive inverse.
    return this;
  }

  @Override
  public final FieldElement sqrt() {
    long[] result = new long[3];
    long[] oddHalves = new long[3];
    long[] own = this.words;
    // Each compacted word is used with its low 32 bits holding the even-indexed coefficients and
    // its high 32 bits the odd-indexed ones. Word 2's 35 bits give 18 even and 17 odd
    // coefficients, so they fit in a half.
    long compact0 = MortonCodes.compactBits64(own[0]);
    long compact1 = MortonCodes.compactBits64(own[1]);
    // Packs the odd halves: word 1's go in the high 32 bits and word 0's in the low 32 bits, while
    // word 2's form oddHalves[1].
    oddHalves[0] = (compact1 & (-4294967296L)) | (compact0 >>> 32);
    long compact2 = MortonCodes.compactBits64(own[2]);
    oddHalves[1] = compact2 >>> 32;
    // The packed odd halves are multiplied by Field163Ops.POLY and reduced. The even halves are
    // then XORed in, laid out the same way as the odd ones.
    Field163Ops.multiplyAndReduce(oddHalves, Field163Ops.POLY, result);
    result[0] = (compact1 << 32) ^ (compact0 & 0xffffffffL) ^ result[0];
    result[1] = (compact2 & 0xffffffffL) ^ result[1];
    return new BinaryField163Element(result);
  }

  @Override
  public final FieldElement square() {
    long[] result = new long[3];
    long[] wide = new long[6];
    // Squaring spreads each bit i to position 2i in six words, and reduce brings the result back
    // to three.
    Field163Ops.square(this.words, wide);
    Field163Ops.reduce(wide, result);
    return new BinaryField163Element(result);
  }

  @Override
  public final FieldElement squarePlusProduct(FieldElement first, FieldElement second) {
    long[] firstWords = ((BinaryField163Element) first).words;
    long[] secondWords = ((BinaryField163Element) second).words;
    long[] sum = new long[6];
    long[] squared = new long[6];
    // Computes this^2 + first·second, reducing only once.
    Field163Ops.square(this.words, squared);
    Field163Ops.add(sum, squared, sum);
    long[] product = new long[6];
    Field163Ops.multiply(firstWords, secondWords, product);
    Field163Ops.add(sum, product, sum);
    long[] result = new long[3];
    Field163Ops.reduce(sum, result);
    return new BinaryField163Element(result);
  }

  @Override
  public final FieldElement squarePow(int i) {
    // Zero or a negative count means no squaring, that is, a^(2^0) = a.
    if (i < 1) {
      return this;
    }
    long[] result = new long[3];
    Field163Ops.squareRepeated(i, this.words, result);
    return new BinaryField163Element(result);
  }

  @Override
  public final FieldElement subtract(FieldElement other) {
    // Subtraction is XOR, the same as addition.
    return add(other);
  }

  @Override
  public final boolean testBitZero() {
    // Tests the constant coefficient.
    return (this.words[0] & 1) != 0;
  }

  @Override
  public final BigInteger toBigInteger() {
    return WordArrays.toBigInteger(this.words);
  }
}
