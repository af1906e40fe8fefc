/*
 * Value type named by a non-null string. Two instances are equal when their names are equal.
 */
package unnamed;

public final class Encoding {
    public final String name;
    public Encoding(String name) {
        // A null name is reported, then the throw stops construction.
        if (name == null) {
            ErrorReporter2.report("name is null");
            throw null;
        }
        this.name = name;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Encoding)) return false;
        String objName = ((Encoding) obj).name;
        return this.name.equals(objName);
    }
    @Override
    public final int hashCode() {
        // Equal names give equal hashes, because the name's hash is XORed with the same fixed
        // constant.
        return this.name.hashCode() ^ 0xF4243;
    }
    @Override
    public final String toString() {
        return StringWrap.wrap(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
