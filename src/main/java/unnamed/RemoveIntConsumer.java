/*
 * Adapts one of two XML bean remove-by-index methods to a Consumer of Integer, choosing by kind
 * and casting target on every call.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class RemoveIntConsumer implements Consumer {
    public RemoveIntConsumer(XmlComplexContentImpl xmlObject, int index) {
        this.kind = index;
        this.target = xmlObject;
    }

    @Override
    public final void accept(Object obj) {
        int index = kind;
        XmlComplexContentImpl column = target;
        // kind 0 removes a permission end from a directional content run, and any other kind
        // removes a luminance offset from a system color; a target of the other type throws
        // ClassCastException.
        switch (index) {
            case 0:
                ((CTDirContentRunImpl) column).removePermEnd((Integer) obj);
                return;
            default:
                ((CTSystemColorImpl) column).removeLumOff((Integer) obj);
                return;
        }
    }

    // selects which target method accept() calls
    public final int kind;
    public final XmlComplexContentImpl target;
}
