/*
 * Wraps one indexed XMLBeans call as a Function over Integer indexes, chosen by kind. 0 inserts a
 * new solidFill at that index of a background fill style list, and 1 returns the
 * customXmlMoveFromRangeStart element at the index of a directional content run. Any other kind
 * inserts a new monthLong element at the index of a math run.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class XmlInsertFunction8 implements Function {
    public final int kind;
    public final XmlComplexContentImpl xmlObject;

    /**
     * The caller must pair kind with an xmlObject of the matching class, because apply casts
     * without checking.
     */
    public XmlInsertFunction8(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.xmlObject = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return
                ((CTBackgroundFillStyleListImpl) this.xmlObject).insertNewSolidFill(
                        ((Integer) obj).intValue()
                );
            case 1:
                return
                ((CTDirContentRunImpl) this.xmlObject).getCustomXmlMoveFromRangeStartArray(
                        ((Integer) obj).intValue()
                );
            default:
                return
                ((CTRImpl) this.xmlObject).insertNewMonthLong(
                        ((Integer) obj).intValue()
                );
        }
    }
}
