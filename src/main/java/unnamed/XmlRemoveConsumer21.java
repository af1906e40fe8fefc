/*
 * Consumer that removes the element at an Integer index from an XML bean, chosen by kind. Kind 0
 * removes a bookmarkEnd from CTDirContentRunImpl; any other kind removes a ptab from CTRImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class XmlRemoveConsumer21 implements Consumer {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlRemoveConsumer21(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index) {
        // The target must be the class that the kind casts to, or accept throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                ((CTDirContentRunImpl) target).removeBookmarkEnd((Integer) index);
                break;
            }
            default: {
                ((CTRImpl) target).removePtab((Integer) index);
                break;
            }
        }
    }
}
