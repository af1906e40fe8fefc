package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

/**
 * kind 0 removes from CTFontImpl through removeB, and any other value removes a move-from range
 * end from CTSdtContentCellImpl.
 */
public final class ElementRemover13 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ElementRemover13(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        target = impl;
    }

    @Override
    public final void accept(Object index) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        // A target that does not match kind throws ClassCastException.
        switch (kind) {
            case 0:
                ((CTFontImpl) target).removeB((Integer) index);
                return;
            default:
                ((CTSdtContentCellImpl) target).removeMoveFromRangeEnd((Integer) index);
                return;
        }
    }
}
