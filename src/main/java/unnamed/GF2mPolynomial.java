package unnamed;

/**
 * This class implements polynomials with coefficients from the finite field
 * {@code GF2m}.
 * <p>
 * The LSB of the variables represent the constant coefficient of the
 * polynomials.
 * 
 * @see GF2mField
 */
public final class GF2mPolynomial
{
    /**
     * Finite field.
     */
    public GF2mField field;

    /**
     * Degree of this polynomial.
     */
    public int degree;

    /**
     * The coefficients of this polynomial.
     */
    public int coefficients[];

    /**
     * Creates a polynomial from the given coefficients, dropping leading zero
     * coefficients.
     */
    public GF2mPolynomial(final GF2mField field, final int coefficients[])
    {
        // A copy is always made, so later changes to the caller's array do not affect this
        // polynomial.
        int degree;

        // finite field
        this.field = field;

        // coefficients
        degree = findDegree(coefficients);
        // findDegree returns -1 for an empty or all-zero array; the one-element zero array keeps
        // the coefficients non-empty and normalize sets degree to -1.
        if (degree == -1) {
            this.coefficients = new int[1]; // zero polynomial
        } else if (coefficients.length == degree + 1) {
            this.coefficients = new int[coefficients.length];
            System.arraycopy(coefficients, 0, this.coefficients, 0, coefficients.length);
        } else {
            // copy polynomial excluding leading zero coefficients
            this.coefficients = new int[degree + 1];
            System.arraycopy(coefficients, 0, this.coefficients, 0, degree + 1);
        }

        // This sets degree; the stored array already has no leading zeros here.
        normalize();
    }

    /**
     * Multiply the given polynomial with a scalar in the field
     *
     * @param element       Scalar number within field
     * @param coefficients_ Coefficients of the polynomial
     * @return The given polynomial multiplied by a scalar.
     */
    public final int[] multiplyByScalar(final int element, int[] coefficients_)
    {
        int degree;
        int coefficients_prod[];

        degree = findDegree(coefficients_);
        // A zero result is a one-element array holding 0, never an empty array.
        if ((degree == -1) || element == 0) {
            // the polynomial is zero or the GF2Element is zero
            return new int[1];
        } else if (element == 1) {
            // Multiplying by 1 changes nothing, so the input is copied at full length, leading
            // zeros included.
            coefficients_prod = new int[coefficients_.length];
            System.arraycopy(coefficients_, 0, coefficients_prod, 0, coefficients_.length);
            return coefficients_prod;
        } else {
            // The result drops leading zeros: its length is the input's degree plus one.
            coefficients_prod = new int[degree + 1];
            while (degree >= 0) {
                coefficients_prod[degree] = GF2mMath.multiply(coefficients_[degree], element, this.field.polynomial);
                degree--;
            }
            return coefficients_prod;
        }
    }

    /**
     * Adds two polynomials given by their coefficients
     *
     * @param summand1 The first summand.
     * @param summand2 The second summand.
     * @return The coefficients of the sum of both polynomials.
     */
    public final int[] add(final int summand1[], final int summand2[])
    {
        int[] resCoefficients;
        int[] coefficients;

        // The longer array is copied so the loop below only indexes the shorter one. The sum keeps
        // the longer length and may end in zeros, e.g. {1,2} + {3,2} gives {2,0}.
        if (summand1.length < summand2.length) {
            // copy other summand
            resCoefficients = new int[summand2.length];
            System.arraycopy(summand2, 0, resCoefficients, 0, summand2.length);
            coefficients = summand1;
        } else {
            // copy this summand
            resCoefficients = new int[summand1.length];
            System.arraycopy(summand1, 0, resCoefficients, 0, summand1.length);
            coefficients = summand2;
        }

        // addition of coefficients of same degree using field addition
        for (int i = coefficients.length - 1; i >= 0; i--) {
            // Coefficient addition in GF(2^m) is XOR, so adding a polynomial to itself gives zero.
            resCoefficients[i] = resCoefficients[i] ^ coefficients[i];
        }

        return resCoefficients;
    }

    /**
     * Constructs a polynomial from its byte array representation. This is the
     * inverse operation of {@link #toBytes}.
     *
     * @param field   The finite field.
     * @param encoded The encoded polynomial.
     */
    public GF2mPolynomial(final GF2mField field, final byte[] encoded)
    {
        // finite field
        this.field = field;

        // determine number of bits and bytes needed for coefficients, a byte contains
        // 8 bits and the coefficients are elements in GF2m
        int coeffLength = 8;
        // coeffSize is the number of bytes per coefficient, the field degree rounded up to whole
        // bytes: degree 8 needs 1 byte, degree 13 needs 2 (coeffLength 16).
        int coeffSize = 1;
        while (field.degree > coeffLength) {
            coeffLength += 8;
            coeffSize++;
        }

        // consistency check
        if ((encoded.length % coeffSize) != 0) {
            Logger2.error(" Error: byte array is not encoded polynomial over given finite field GF2m");
            // throw null raises a NullPointerException, so malformed input surfaces as that type.
            throw null;
        }
        // determine degree
        this.coefficients = new int[(encoded.length / coeffSize)];

        int pos = 0;
        for (int i = 0; i < this.coefficients.length; i++) {
            for (int j = 0; j < coeffLength; j = j + 8) {
                // Bytes are little-endian per coefficient. The & 0xff stops a negative byte from
                // sign-extending over the higher bits.
                this.coefficients[i] ^= (((encoded[pos++])&0xff) << j);
            }
            if (!this.field.isElement(this.coefficients[i])) {
                Logger2.error(" Error: byte array is not encoded polynomial over given finite field GF2m");
                throw null;
            }
        }

        // Only a one-coefficient encoding may have a zero top coefficient, which is the zero
        // polynomial; longer encodings must carry a non-zero top coefficient.
        if (this.coefficients.length != 1) {
            // check highest coefficient
            if (this.coefficients[this.coefficients.length - 1] == 0) {
                Logger2.error(" Error: byte array is not encoded polynomial over given finite field GF2m");
                throw null;
            }
        }

        normalize();
    }

    /**
     * Find degree of polynomial or power of monomial with coefficient one
     *
     * @param coeff Polynomial
     * @return Degree of polynomial or power of monomial with coefficient one
     */
    public static int findDegree(final int[] coeff)
    {
        int noZero;
        // Scans from the top, returning the index of the highest non-zero coefficient, or -1 when
        // there is none.
        for (noZero = coeff.length-1; noZero >= 0; noZero--) {
            if (coeff[noZero] != 0) {
                return noZero;
            }
        }
        return -1;
    }

    /**
     * Calculates the internal representation of this polynomial such that there are
     * no leading zero coefficients.
     */
    public final void normalize()
    {
        // The array is not shrunk; only degree moves down past zero entries, ending at -1 for the
        // zero polynomial.
        this.degree = this.coefficients.length - 1;
        while (this.degree >= 0) {
            if (this.coefficients[this.degree] != 0) {
                break;
            }
            this.degree--;
        }
    }

    /**
     * Getter for the coefficients of this polynomial.
     *
     * @param index The index of the coefficient to get in the inteval {@code [0,
     *              degree]}.
     * @return The {@code index}-th coefficient {@code coefficients[index]}, or
     *         {@code 0} if {@code index < 0} or {@code index > degree}.
     */
    public final int coefficient(final int index)
    {
        // Indices past degree return 0 even when they are inside the array.
        return (index < 0 || index > this.degree) ? 0 : this.coefficients[index];
    }

    /**
     * Returns a byte array representation of this polynomial. The internal byte
     * array representation is obtained from concatenating the encoded coefficients
     * of the {@link GF2mField}, ordered in the {@link #coefficients} from lower
     * indexed coefficient to higher indexed coefficient. The returned byte array
     * representation is not normalized, i.e. the length of the returned array does
     * not depend on the actual degree of the polynomial. For unpacking of the
     * returned array use the byte array constructor.
     *
     * @return This polynomial in its byte array representation, never
     *         {@code null}.
     */
    public final byte[] toBytes()
    {
        // determine number of bits and bytes needed for one coefficient
        int coeffLength = 8;
        int coeffSize = 1;
        while (this.field.degree > coeffLength) {
            coeffLength += 8;
            coeffSize++;
        }

        // The length follows the array, not the degree, so stored leading zeros are encoded as
        // well.
        byte[] encoded = new byte[this.coefficients.length * coeffSize];
        int bytenum = 0;
        for (int i = 0; i < this.coefficients.length; i++) {
            for (int j = 0; j < coeffLength; j = j + 8) {
                // use only lowest byte
                encoded[bytenum++] = (byte) (this.coefficients[i] >>> j);
            }
        }
        return encoded;
    }

    @Override
    public final boolean equals(Object o)
    {
        int[] c1;
        int[] c2;
        int degree1;

        if (o == null || !(o instanceof GF2mPolynomial)) {
            return false;
        }

        GF2mPolynomial f = (GF2mPolynomial) o;
        // Comparing the normalized degrees first lets the loop below stop at degree1.
        if (!this.field.equals(f.field) || this.degree != f.degree) {
            return false; // fields or degree different
        }
        // have same field and same degree
        c1 = this.coefficients;
        c2 = f.coefficients;

        // degrees ignoring leading zero coefficients
        degree1 = findDegree(c1);

        if (degree1 != findDegree(c2)) {
            return false; // non-zero coefficients have different degrees
        }
        // Entries above the degree are ignored, so arrays of different length can compare equal.
        for (int i = 0; i <= degree1; i++) {
            if (c1[i] != c2[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        int hash;

        // The hash is seeded with the field polynomial and then folds in every stored entry.
        hash = this.field.polynomial;

        for (int i = 0; i < this.coefficients.length; i++) {
            hash = hash * 31 + this.coefficients[i];
        }

        return hash;
    }

    @Override
    public final String toString()
    {
        String output = " Polynomial over " + this.field.toString() + ": \n";
        for (int i = 0; i < this.coefficients.length; i++) {
            StringBuilder builder = StringBuilders.from(output);
            // binary form of the coefficient, padded to the field degree
            int element = this.coefficients[i];
            String bits = "";
            // Exactly field.degree low bits are printed, the highest first. For example, degree 4
            // and value 5 give "0101".
            for (int j = 0; j < this.field.degree; j++) {
                if ((element & 1) == 0) {
                    bits = "0".concat(bits);
                } else {
                    bits = "1".concat(bits);
                }
                element >>>= 1;
            }
            // Terms are listed from Y^0 upward, each followed by "+".
            output = builder.append(bits).append("Y^").append(i).append("+").toString();
        }
        output += ";";
        return output;
    }

    public GF2mPolynomial() {}
}
