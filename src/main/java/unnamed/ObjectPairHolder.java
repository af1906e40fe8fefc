/*
 * Bundles two values, each with its pu00 type, into one ct00 built at construction.
 */
package unnamed;

public final class ObjectPairHolder {
    public final ct00 pair;

    public ObjectPairHolder(pu00 firstType, Object first, pu00 secondType, Object second) {
        this.pair = new ct00(firstType, first, secondType, second);
    }
}
