/*
 * Contract for any type that supplies an integer label through getLabel.
 */
package unnamed;

public interface LabelProvider {
    int getLabel();
}
