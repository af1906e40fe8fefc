/*
 * Arithmetic on polynomials over GF(2) packed into ints, where bit k is the coefficient of x^k.
 * degree finds the top set bit, polynomialRemainder reduces by repeated shifted XOR, and
 * multiplyMod multiplies by shift and add, reducing after every shift.
 */
package unnamed;

public final class GfPolynomialMath {
    // Degree of a binary polynomial, -1 for zero
    public static int degree(int i) {
        int i2;
        int i3 = -1;
        // Counts unsigned shifts until the value is zero, so 0b1011 gives 3 and any negative input
        // gives 31.
        while (true) {
            if (i == 0) {
                i2 = i3;
                break;
            }
            i3++;
            i >>>= 1;
            if (i == 0) {
                i2 = i3;
                break;
            }
        }
        return i2;
    }

    // Product of two binary polynomials modulo i3
    public static int multiplyMod(int i, int i2, int i3) {
        int iPolynomialRemainder = polynomialRemainder(i, i3);
        int iPolynomialRemainder2 = polynomialRemainder(i2, i3);
        int i4 = 0;
        // A zero second factor gives 0 at once. Example: 0b10 times 0b10 modulo 0b111 has limit 4.
        // The shift makes 4, which XORs to 3; then 3 is added and 6 XORs to 1. The result is 3,
        // that is x + 1.
        if (iPolynomialRemainder2 != 0) {
            int limit = 1 << degree(i3);
            while (iPolynomialRemainder != 0) {
                if ((byte) (iPolynomialRemainder & 1) == 1) {
                    i4 ^= iPolynomialRemainder2;
                }
                iPolynomialRemainder >>>= 1;
                iPolynomialRemainder2 <<= 1;
                // The multiplicand starts reduced and grows by one bit per shift, so one XOR with
                // the modulus brings it back below x to the modulus degree.
                if (iPolynomialRemainder2 >= limit) {
                    iPolynomialRemainder2 ^= i3;
                }
            }
        }
        return i4;
    }

    // Remainder of the binary polynomial i divided by i2
    public static int polynomialRemainder(int i, int i2) {
        // Division by zero prints an error and returns 0 instead of throwing.
        if (i2 == 0) {
            System.err.println("Error: to be divided by 0");
            return 0;
        }
        // Each pass XORs in the divisor shifted under the top bit, clearing that bit. For example,
        // 0b1011 mod 0b11 goes 1011 to 0111 to 0001, leaving 1.
        while (degree(i) >= degree(i2)) {
            i ^= i2 << (degree(i) - degree(i2));
        }
        return i;
    }
}
