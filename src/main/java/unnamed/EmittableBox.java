/*
 * Box node in an emittable tree holding a modifier, a content alignment and child nodes from
 * ParentNode; copy produces an independent subtree and toString prints the box with its children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class EmittableBox extends ParentNode {
    public Modifier2 modifier = Modifier2.Companion.INSTANCE;
    public ChipShape contentAlignment = ChipShape.DEFAULT;

    public EmittableBox() {
        super(0, 3);
    }

    @Override
    public final Modifier2 getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(Modifier2 modifier2) {
        this.modifier = modifier2;
    }

    @Override
    public final StatefulItem copy() {
        // The copy shares the modifier and alignment references but copies each child through its
        // own copy, so the new box's children are separate nodes.
        EmittableBox emittableBox = new EmittableBox();
        emittableBox.modifier = this.modifier;
        emittableBox.contentAlignment = this.contentAlignment;
        ArrayList<StatefulItem> list = this.children;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((StatefulItem) it.next()).copy());
        }
        // Only the copies are added, so later changes to the copy's children list leave this box's
        // list untouched.
        emittableBox.children.addAll(arrayList);
        return emittableBox;
    }

    @Override
    public final String toString() {
        return "EmittableBox(modifier=" + this.modifier + ", contentAlignment=" + this.contentAlignment + "children=[\n" + describeChildren() + "\n])";
    }
}
