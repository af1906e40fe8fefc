/*
 * Wraps one indexed XMLBeans accessor as a Function over Integer indexes, chosen by kind. 0
 * returns the element at that index of a math run's e array, and 1 inserts a new dayShort at the
 * index in a word-processing run. Any other kind inserts a new tint in a system colour. xmlObject
 * must match kind, or the cast fails.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class XmlGetInsertFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl xmlObject;

    public XmlGetInsertFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.xmlObject = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return
                ((CTMRImpl) this.xmlObject).getEArray(((Integer) obj).intValue());
            case 1:
                return
                ((CTRImpl) this.xmlObject).insertNewDayShort(((Integer) obj).intValue());
            default:
                return
                ((CTSystemColorImpl) this.xmlObject).insertNewTint(((Integer) obj).intValue());
        }
    }
}
