/*
 * Abstract lazy-list node that stores a modifier and an int horizontal alignment and prints both
 * with its children in toString.
 */
package unnamed;

public abstract class EmittableLazyList extends ParentNode {
    public Modifier2 modifier;

    public int horizontalAlignment;

    public EmittableLazyList(int first, int second) {
        super(first, second);
    }

    @Override
    public final Modifier2 getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(Modifier2 modifier) {
        this.modifier = modifier;
    }

    @Override
    public final String toString() {
        // The alignment int is shown through ChipShape.DEFAULT.describe, activityOptions is always
        // printed as null, and the children go on lines of their own.
        return "EmittableLazyList(modifier=" + this.modifier + ", horizontalAlignment=" + ChipShape.DEFAULT.describe(this.horizontalAlignment) + ", activityOptions=null, children=[\n" + this.getChildren() + "\n])";
    }
}
