/*
 * Field element for the secp256k1 prime, held as eight 32-bit limbs. Every arithmetic method
 * allocates a fresh eight-int array, has Limbs256, NatMath, ModMath or Secp256k1FieldMath compute
 * into it, and wraps it in a new element, so the operands are not changed. The array passed to the
 * int[] constructor is stored as given, not copied. Reduction against Secp256k1FieldMath.P happens
 * inside those helpers or in the explicit checks in add and addOne.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Element of a 256-bit prime field, stored as eight 32-bit limbs.
 */
public final class Field256Element extends FieldElement
{
    /**
     * In this class MODULUS serves only getFieldSize and hashCode; the limb arithmetic works
     * against Secp256k1FieldMath.P.
     */
    public static final BigInteger MODULUS = Secp256k1Curve.fieldPrime;

    /**
     * limbs[7] is the most significant word, as the all-ones top-limb test in add shows.
     */
    public int[] limbs;

    public Field256Element(int[] x)
    {
        this.limbs = x;
    }

    public Field256Element()
    {
        this.limbs = new int[8];
    }

    public Field256Element(int i)
    {
    }

    @Override
    public final FieldElement add(FieldElement b)
    {
        int[] z = new int[8];
        int[] x = limbs;
        int[] y = ((Field256Element) b).limbs;
        // The carry is set when the sum of two 256-bit values overflowed 256 bits.
        int carry = Limbs256.add(x, y, z);
        // Reduce when the sum carried out, or when the top limb is all ones and the value is at
        // least P; otherwise z is already below P and is kept as it is.
        if ((carry != 0) || ((z[7] == -1) && (Limbs256.gte(z, Secp256k1FieldMath.P))))
        {
            NatMath.addWord(8, 977, z);
        }
        return new Field256Element(z);
    }

    @Override
    public final FieldElement addOne()
    {
        int[] z = new int[8];
        int[] x = limbs;
        int carry = NatMath.incrementTo(8, x, z);
        // Same reduction rule as add, applied after adding one.
        if ((carry != 0) || ((z[7] == -1) && (Limbs256.gte(z, Secp256k1FieldMath.P))))
        {
            NatMath.addWord(8, 977, z);
        }
        return new Field256Element(z);
    }

    @Override
    public final FieldElement subtract(FieldElement b)
    {
        int[] z = new int[8];
        int[] x = limbs;
        int[] y = ((Field256Element) b).limbs;
        Secp256k1FieldMath.subtract(x, y, z);
        return new Field256Element(z);
    }

    @Override
    public final FieldElement multiply(FieldElement b)
    {
        int[] z = new int[8];
        int[] x = limbs;
        int[] y = ((Field256Element) b).limbs;
        Secp256k1FieldMath.multiply(x, y, z);
        return new Field256Element(z);
    }

    @Override
    public final FieldElement divide(FieldElement b)
    {
        int[] z = new int[8];
        int[] y = ((Field256Element) b).limbs;
        // Division multiplies by the inverse of b. z first holds b inverse and then receives the
        // product, so this relies on multiply accepting an output that aliases an input.
        ModMath.invert(Secp256k1FieldMath.P, y, z);
        Secp256k1FieldMath.multiply(z, limbs, z);
        return new Field256Element(z);
    }

    @Override
    public final FieldElement negate()
    {
        int[] z = new int[8];
        int[] x = limbs;
        // Zero negates to zero. Any other x becomes P minus x, which stays between 1 and P-1 when
        // x is reduced.
        if (Limbs256.isZero(x))
        {
            Limbs256.zero(z);
        }
        else
        {
            Limbs256.sub(Secp256k1FieldMath.P, x, z);
        }
        return new Field256Element(z);
    }

    @Override
    public final FieldElement square()
    {
        int[] z = new int[8];
        int[] x = limbs;
        Secp256k1FieldMath.square(x, z);
        return new Field256Element(z);
    }

    @Override
    public final FieldElement invert()
    {
        int[] z = new int[8];
        int[] x = limbs;
        ModMath.invert(Secp256k1FieldMath.P, x, z);
        return new Field256Element(z);
    }

    @Override
    public final FieldElement sqrt()
    {
        int[] x = limbs;
        // 0 and 1 are their own square roots, so this element is returned without allocating
        // anything.
        if (Limbs256.isZero(x) || Limbs256.isOne(x))
        {
            return this;
        }

        // Candidate root from a fixed addition chain; accepted only if it squares back to x.
        int[] t1 = new int[8];
        Secp256k1FieldMath.square(x, t1);
        Secp256k1FieldMath.multiply(t1, x, t1);

        int[] t2 = new int[8];
        Secp256k1FieldMath.square(t1, t2);
        Secp256k1FieldMath.multiply(t2, x, t2);

        int[] t3 = new int[8];
        Secp256k1FieldMath.squareN(3, t2, t3);
        Secp256k1FieldMath.multiply(t3, t2, t3);

        Secp256k1FieldMath.squareN(3, t3, t3);
        Secp256k1FieldMath.multiply(t3, t2, t3);

        Secp256k1FieldMath.squareN(2, t3, t3);
        Secp256k1FieldMath.multiply(t3, t1, t3);

        int[] t4 = new int[8];
        Secp256k1FieldMath.squareN(11, t3, t4);
        Secp256k1FieldMath.multiply(t4, t3, t4);

        Secp256k1FieldMath.squareN(22, t4, t3);
        Secp256k1FieldMath.multiply(t3, t4, t3);

        int[] t5 = new int[8];
        Secp256k1FieldMath.squareN(44, t3, t5);
        Secp256k1FieldMath.multiply(t5, t3, t5);

        int[] t6 = new int[8];
        Secp256k1FieldMath.squareN(88, t5, t6);
        Secp256k1FieldMath.multiply(t6, t5, t6);

        Secp256k1FieldMath.squareN(44, t6, t5);
        Secp256k1FieldMath.multiply(t5, t3, t5);

        Secp256k1FieldMath.squareN(3, t5, t3);
        Secp256k1FieldMath.multiply(t3, t2, t3);

        Secp256k1FieldMath.squareN(23, t3, t3);
        Secp256k1FieldMath.multiply(t3, t4, t3);

        Secp256k1FieldMath.squareN(6, t3, t3);
        Secp256k1FieldMath.multiply(t3, t1, t3);

        Secp256k1FieldMath.squareN(2, t3, t3);

        // The null returned below means x has no square root in this field, so callers must check
        // for null.
        Secp256k1FieldMath.square(t3, t1);
        return Limbs256.eq(x, t1) ? new Field256Element(t3) : null;
    }

    @Override
    public final boolean isZero()
    {
        return Limbs256.isZero(limbs);
    }

    @Override
    public final boolean isOne()
    {
        return Limbs256.isOne(limbs);
    }

    @Override
    public final boolean testBitZero()
    {
        // Parity of the stored value, read from its least significant bit.
        return Limbs256.lowBit(limbs) == 1;
    }

    @Override
    public final BigInteger toBigInteger()
    {
        return Limbs256.toBigInteger(limbs);
    }

    @Override
    public final int getFieldSize()
    {
        // Depends only on the modulus, so it is the same for every element.
        return MODULUS.bitLength();
    }

    @Override
    public final int hashCode()
    {
        // Uses the same limbs that equals compares, so equal elements hash alike.
        return MODULUS.hashCode() ^ ArrayHash.hash(8, limbs);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // Only another Field256Element can be equal. Because limbs are compared word by word, two
        // forms of the same residue match only if both are reduced.
        if (!(obj instanceof Field256Element))
        {
            return false;
        }
        Field256Element o = (Field256Element)obj;
        return Limbs256.eq(limbs, o.limbs);
    }
}
