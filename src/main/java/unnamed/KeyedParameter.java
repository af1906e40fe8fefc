/*
 * Pairs the tb2 flag passed as isExplicitP with an lwd key and defines equality and hashing around
 * them.
 */
package unnamed;

public class KeyedParameter
    extends tb2
{
    public final lwd key;

    public KeyedParameter(boolean isExplicitP, lwd key)
    {
        super(isExplicitP);

        this.key = key;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof KeyedParameter))
        {
            return false;
        }

        KeyedParameter other = (KeyedParameter)o;

        // Equality compares only the keys, null-aware, so two instances whose keys are both null
        // are equal.
        return this.key == null ? other.key == null : this.key.equals(other.key);
    }

    @Override
    public int hashCode()
    {
        // Starts at 1 when a is false and 0 when it is true, then XORs in the key's hash if
        // present; a false with a null key gives 1.
        int hashCode = (!a) ? 1 : 0;

        if (this.key != null)
        {
            hashCode ^= this.key.hashCode();
        }

        return hashCode;
    }
}
