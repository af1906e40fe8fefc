/*
 * Abstract base for stateful items that carry a label, a text style and an integer key.
 */
package unnamed;

public abstract class AbstractLabeledItem implements StatefulItem {
    public String label;

    public TextStyle2 style;

    public int key;
}
