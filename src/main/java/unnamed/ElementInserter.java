package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

/**
 * Inserts (or, for kind 1, reads) the element at the given index of the XML bean;
 * {@code kind} selects which bean type and which element list is meant.
 */
public final class ElementInserter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ElementInserter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object indexBoxed) {
        // Unboxing rejects null with NullPointerException before any branch runs.
        final int idx = (Integer) indexBoxed;
        switch (kind) {
            case 0: return ((CTOvalImpl) target).insertNewWrap(idx);
            // Kind 1 only reads: it returns the existing element at idx and inserts nothing,
            // unlike the other branches.
            case 1: return ((CTRPrOriginalImpl) target).getSpacingArray(idx);
            case 2: return ((CTSdtContentRowImpl) target).insertNewCustomXmlMoveToRangeEnd(idx);
            // Kinds 3 and above land here, so target must then be a CTTxbxContentImpl.
            default: return ((CTTxbxContentImpl) target).insertNewMoveFromRangeEnd(idx);
        }
    }
}
