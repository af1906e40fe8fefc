/*
 * A Consumer that removes the element at an int position: index 0 removes a move-from range start
 * from a table row, and any other value removes a right-border element from a VML shape.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class XmlRowConsumer implements Consumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public XmlRowConsumer(XmlComplexContentImpl impl, int i) {
        this.target = impl;
        this.index = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                ((CTRowImpl) this.target).removeMoveFromRangeStart(((Integer) obj).intValue());
                break;
            default:
                ((CTShapeImpl) this.target).removeBorderright(((Integer) obj).intValue());
                break;
        }
    }
}
