/*
 * Adapts one of four XMLBeans indexed removers to a Consumer that takes the index to remove. The
 * variant fixed at construction picks the remover: 0 removes a spreadsheet border, 1 a form-field
 * text input, 2 a proofing-error mark in a content cell, and any other value an animation motion
 * in a time node list.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class XmlListRemover implements Consumer {
    public final int variant;
    public final XmlComplexContentImpl target;

    /**
     * The target must be the implementation class for the chosen variant. A mismatch throws
     * ClassCastException on the first accept.
     */
    public XmlListRemover(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object index) {
        int i = this.variant;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                ((CTBordersImpl) xmlComplexContentImpl).removeBorder((Integer) index);
                return;
            case 1:
                ((CTFFDataImpl) xmlComplexContentImpl).removeTextInput((Integer) index);
                return;
            case 2:
                ((CTSdtContentCellImpl) xmlComplexContentImpl).removeProofErr((Integer) index);
                return;
            // Catches 3 and every other unmatched value, including negatives.
            default:
                ((CTTimeNodeListImpl) xmlComplexContentImpl).removeAnimMotion((Integer) index);
                return;
        }
    }
}
