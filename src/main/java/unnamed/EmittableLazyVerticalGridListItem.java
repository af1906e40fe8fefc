/*
 * A grid list item node that holds a modifier, an alignment in d and a list of children in c_3,
 * and can copy itself along with its children.
 */
package unnamed;

import java.util.ArrayList;
import androidx.glance.GlanceModifier;

public final class EmittableLazyVerticalGridListItem extends rif {
    public GlanceModifier modifier = dvu.b(new wwh(uue.e.a));

    @Override
    public final GlanceModifier a() {
        return this.modifier;
    }

    @Override
    public final void b(GlanceModifier modifier) {
        this.modifier = modifier;
    }

    /**
     * The copy takes over the alignment and builds a new child list by calling copy on each child
     * in turn, so the children keep their order.
     */
    @Override
    public final gif copy() {
        EmittableLazyVerticalGridListItem item = new EmittableLazyVerticalGridListItem();
        item.d = this.d;
        ArrayList children = this.c_3;
        ArrayList list = new ArrayList<>(ebc.n(children, 10));
        for (gif child : (ArrayList<gif>) children) {
            list.add(child.copy());
        }
        item.c_3.addAll(list);
        return item;
    }

    @Override
    public final String toString() {
        return "EmittableLazyVerticalGridListItem(modifier=" + this.modifier + ", alignment=" + this.d + ", children=[\n" + this.c() + "\n])";
    }

}
