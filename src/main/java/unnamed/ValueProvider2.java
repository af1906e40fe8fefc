/*
 * Supplies an Instant2 value on demand through its single get method.
 */
package unnamed;

public interface ValueProvider2 {
    Instant2 get();
}
