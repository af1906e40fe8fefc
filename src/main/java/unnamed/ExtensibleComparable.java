/*
 * Self-typed Comparable that also exposes its schema, registry and repeated flag.
 */
package unnamed;

public interface ExtensibleComparable<T extends ExtensibleComparable<T>> extends Comparable<T> {

    Schema getSchema();

    Registry getRegistry();

    boolean isRepeated();
}
