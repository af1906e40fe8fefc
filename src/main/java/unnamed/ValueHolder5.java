/*
 * Abstract holder tagged with an int kind, set at construction and used by toString. Kind 1 prints
 * the subclass's getValue(), and any other kind falls back to the Object representation.
 * Subclasses supply getValue and conversion to a ValueNode.
 */
package unnamed;

import java.util.List;

public abstract class ValueHolder5 {

    public static final DataKey TASK_LIST_DONE = new DataKey<>("task-list-done");

    public final int kind;

    // Copies seven values from source into target, starting at offset
    public static void copyBlock(int offset, long[] source, long[] target) {
        target[offset] = source[0];
        target[offset + 1] = source[1];
        target[offset + 2] = source[2];
        target[offset + 3] = source[3];
        target[offset + 4] = source[4];
        target[offset + 5] = source[5];
        target[offset + 6] = source[6];
    }

    public abstract Object getValue();

    public abstract ValueNode toNode(ValueFactory factory, List list);

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                // A null getValue() result throws NullPointerException here.
                return getValue().toString();
            default:
                return super.toString();
        }
    }

    public ValueHolder5(int kind) {
        this.kind = kind;
    }
}
