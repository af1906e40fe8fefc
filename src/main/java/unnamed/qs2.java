/*
 * Holds one nullable Integer exposed through a(). equals accepts any zzf and compares a() values,
 * treating two nulls as equal; hashCode XORs the Integer's hash, or 0 for null, with the constant
 * 0xf4243.
 */
package unnamed;

public final class qs2 extends zzf {
    public final Integer a;

    public qs2(Integer a) {
        this.a = a;
    }

    @Override
    public final Integer a() {
        return a;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof zzf) {
                zzf other = (zzf) o;
                Integer value = this.a;
                if (value != null) {
                    return value.equals(other.a());
                }
                // With this.a null, equality holds only when the other's a() is also null.
                if (other.a() == null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer value = this.a;
        return (value == null ? 0 : value.hashCode()) ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + a + "}";
    }
}
