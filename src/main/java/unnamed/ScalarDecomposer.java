/*
 * Splits a scalar k into two parts using a precomputed basis matrix. It also holds a SourceHolder
 * built from the curve builder's value for the basis order.
 */
package unnamed;

import java.math.BigInteger;

public final class ScalarDecomposer {

    public final ScalarDecompositionParams basis;

    public final SourceHolder decomposer;

    public ScalarDecomposer(Curve.Builder lambdaMod, ScalarDecompositionParams precomputedKParameters) {
        this.basis = precomputedKParameters;
        this.decomposer = new SourceHolder(lambdaMod.fromBigInteger(precomputedKParameters.order));
    }

    public final BigInteger[] decompose(BigInteger k) {
        BigInteger[] result = new BigInteger[2];
        DecompositionBasis matrix = this.basis.basisMatrix;
        int precision = matrix.bits;
        // c1 and c2 come from roundDivide, called with the matrix's bit precision and with g1 and
        // g2 respectively.
        BigInteger c1 = ScalarMath.roundDivide(precision, k, matrix.g1);
        BigInteger c2 = ScalarMath.roundDivide(precision, k, matrix.g2);
        BigInteger a1 = c1.multiply(matrix.a11).add(c2.multiply(matrix.a21));
        BigInteger b1 = c1.multiply(matrix.a12).add(c2.multiply(matrix.a22)).negate();
        // The first part is k − (c1·a11 + c2·a21) and the second is −(c1·a12 + c2·a22). With k =
        // 10, c1 = 1, c2 = 2, a11 = 3 and a21 = 1, the first part is 10 − 5 = 5.
        result[0] = k.subtract(a1);
        result[1] = b1;
        return result;
    }

    public final SourceHolder getDecomposer() {
        return this.decomposer;
    }
}
