/*
 * A Consumer that removes the element at an Integer index from an XmlBeans object. Kind 0 removes
 * a group fill from a CTBackgroundFillStyleListImpl; any other kind removes a comment range start
 * from a CTDirContentRunImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class XmlRemover6 implements Consumer {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlRemover6(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object index) {
        int kind = this.kind;
        // The target is cast on every call, so the kind must match the object given to the
        // constructor or a ClassCastException is thrown; a null index fails on unboxing.
        switch(kind) {
            case 0:
                ((CTBackgroundFillStyleListImpl)this.target).removeGrpFill(((Integer)index).intValue());
                return;
            default:
                ((CTDirContentRunImpl)this.target).removeCommentRangeStart(((Integer)index).intValue());
        }
    }
}
