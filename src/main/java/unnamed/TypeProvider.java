/*
 * Maps an int index to a ValueType.
 */
package unnamed;

public interface TypeProvider {
    ValueType getType(int index);
}
