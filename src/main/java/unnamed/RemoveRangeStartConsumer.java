/*
 * Consumer that deletes the element at an Integer index from an XmlBeans OOXML object. Mode 0
 * removes a customXmlDelRangeStart from an SDT content row; any other mode removes a
 * moveToRangeEnd from text box content.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class RemoveRangeStartConsumer implements Consumer {
    public final int mode;
    public final XmlComplexContentImpl list;

    public RemoveRangeStartConsumer(XmlComplexContentImpl impl, int mode) {
        this.mode = mode;
        this.list = impl;
    }

    @Override
    public final void accept(Object obj) {
        // A null index fails on unboxing before anything is removed, and a list of the wrong type
        // throws ClassCastException.
        Integer idx = (Integer) obj;
        switch (this.mode) {
            case 0:
                ((CTSdtContentRowImpl) this.list).removeCustomXmlDelRangeStart(idx.intValue());
                return;
            default:
                ((CTTxbxContentImpl) this.list).removeMoveToRangeEnd(idx.intValue());
                return;
        }
    }
}
