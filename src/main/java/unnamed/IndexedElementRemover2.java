package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;

/**
 * Removes the element at the given index from the XML bean; {@code kind} selects
 * which bean type and which element list is meant.
 */
public final class IndexedElementRemover2 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public IndexedElementRemover2(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object indexBoxed) {
        // Unboxing fails with NullPointerException on null and ClassCastException on a
        // non-Integer, before anything is removed.
        final int idx = (Integer) indexBoxed;
        switch (kind) {
            case 0: ((CTBodyImpl) target).removeCustomXmlInsRangeEnd(idx); break;
            // Every kind other than 0 lands here, so target must then be a CTFFDataImpl.
            default: ((CTFFDataImpl) target).removeTabIndex(idx); break;
        }
    }
}
