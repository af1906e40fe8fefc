package unnamed;

import java.math.BigInteger;

/**
 * Diffie-Hellman public key: the public value y together with its domain parameters.
 */
public final class DhPublicKey extends KeyedParameter {

    /**
     * The public y value
     */
    public final BigInteger publicValue;

    /**
     * Diffie-Hellman public key constructor.
     *
     * @param publicValue the public y value
     * @param params the domain parameters for this key.
     */
    public DhPublicKey(BigInteger publicValue, Key1 params)
    {
        super(false, params);

        if (publicValue == null)
        {
            ErrorReporter2.c("y value cannot be null");
            throw null;
        }

        if (publicValue.compareTo(TWO) < 0 ||
                publicValue.compareTo(params.b.subtract(TWO)) > 0)
        {
            Logger2.a("invalid DH public key");
            throw null;
        }

        if (params.c != null)
        {
            if (!ONE.equals(publicValue.modPow(params.c, params.b)))
            {
                Logger2.a("Y value does not appear to be in correct group");
                throw null;
            }
        }

        this.publicValue = publicValue;
    }

    /**
     * compare this DH public key with another object.
     *
     * @param o the object to be compared for equality with this object.
     * @return true if the object is equal to this object, false otherwise.
     */
    public boolean equals(
            Object  o)
    {
        if (!(o instanceof DhPublicKey))
        {
            return false;
        }

        DhPublicKey  other = (DhPublicKey)o;

        return other.publicValue.equals(this.publicValue) && super.equals(o);
    }

    /**
     * return a hash code for this objects.
     */
    public int hashCode()
    {
        return publicValue.hashCode() ^ super.hashCode();
    }

    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final BigInteger TWO = BigInteger.valueOf(2);
}
