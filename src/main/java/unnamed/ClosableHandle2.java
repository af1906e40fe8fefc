/*
 * Interface for objects that offer a no-argument close operation.
 */
package unnamed;

public interface ClosableHandle2 {
    void close();
}
