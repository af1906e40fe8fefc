/*
 * Holds one vertical anchor side of an owner and writes constraint links into that owner as JSON
 * arrays. The constructor maps its index to a side name (-2 start, -1 end, 0 left, 1 right), and
 * applyAnchor maps the link's own index the same way. It then stores a four-item array under this
 * anchor's own name.
 */
package unnamed;

import com.google.gson.JsonPrimitive;

public abstract class ConstraintAnchor {
    public final VerticalAnchor owner;
    public final String anchorName;

    public ConstraintAnchor(VerticalAnchor owner, int index) {
        this.owner = owner;
        String anchor = "start";
        if (index != -2) {
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // An unknown index is only logged under tag CCL; the name stays start.
                        io.sentry.android.core.l2.d("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index");
                    } else {
                        anchor = "right";
                    }
                } else {
                    anchor = "left";
                }
            } else {
                anchor = "end";
            }
        }
        this.anchorName = anchor;
    }

    /**
     * For example, a link with index 1 and target id X, applied to an anchor built with index -1,
     * puts [X, "right", 0, 0] under the key end.
     */
    public final void applyAnchor(final LayoutReference.VerticalLink o) {
        final int index = o.index;
        String anchorSide = "start";
        // Mapped as in the constructor; any other value is logged and uses start.
        if (index != -2) {
            if (index != -1) {
                if (index == 0) {
                    anchorSide = "left";
                } else if (index != 1) {
                    io.sentry.android.core.l2.d("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index");
                } else {
                    anchorSide = "right";
                }
            } else {
                anchorSide = "end";
            }
        }

        // Stored as [target id, target side, margin, gone margin].
        final JsonContainer list = new JsonArray(new char[0]);
        // The target id is stored as its toString text.
        list.add(JsonPrimitive.fromString(o.id.toString()));
        list.add(JsonPrimitive.fromString(anchorSide));
        list.add(new JsonNumber(0.0F));
        list.add(new JsonNumber(0.0F));

        owner.put(this.anchorName, list);
    }
}
