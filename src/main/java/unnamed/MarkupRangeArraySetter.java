/*
 * Replaces the CTMarkupRange at a given position in a repeated child list of a WordprocessingML
 * bean. Index 0 uses the first target type and setter, and any other index uses the second.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class MarkupRangeArraySetter implements BiConsumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public MarkupRangeArraySetter(final XmlComplexContentImpl target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        // accept expects an Integer position and a CTMarkupRange. A null position fails on
        // unboxing, and a target of another runtime type throws ClassCastException.
        switch (this.index) {
            case 0: {
                ((CTSdtContentRowImpl) this.target).setBookmarkEndArray((int) o, (CTMarkupRange) o2);
                return;
            }
            default: {
                ((CTTxbxContentImpl) this.target).setCommentRangeEndArray((int) o, (CTMarkupRange) o2);
                return;
            }
        }
    }
}
