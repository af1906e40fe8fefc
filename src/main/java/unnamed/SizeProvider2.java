/*
 * Declares a single method that reports an int size and has no other members.
 */
package unnamed;

public interface SizeProvider2 {
    int size();
}
