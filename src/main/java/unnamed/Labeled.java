/*
 * Declares one method that returns a label string for its implementer.
 */
package unnamed;

public interface Labeled {
    String getLabel();
}
