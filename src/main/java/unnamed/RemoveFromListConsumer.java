/*
 * Consumer that removes the element at an Integer index from an XmlBeans OOXML list. Mode 0
 * removes a gradient fill from a fill style list; any other mode removes a par node from a time
 * node list. The list must have the type its mode casts to.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFillStyleListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;

public final class RemoveFromListConsumer implements Consumer {
    public final int mode;
    public final XmlComplexContentImpl list;

    public RemoveFromListConsumer(XmlComplexContentImpl impl, int mode) {
        this.mode = mode;
        this.list = impl;
    }

    @Override
    public final void accept(Object obj) {
        Integer idx = (Integer) obj;
        switch (this.mode) {
            case 0:
                ((CTFillStyleListImpl) this.list).removeGradFill(idx.intValue());
                break;
            default:
                ((CTTimeNodeListImpl) this.list).removePar(idx.intValue());
                break;
        }
    }
}
