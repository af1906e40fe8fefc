/*
 * Inserts a new child element into an XML bean at the index passed to apply and returns that
 * element, with the child type chosen by kind: 0 a workbook view, 1 an exit macro, and any other
 * kind a custom XML move-to range end.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class XmlInsertFunction18 implements Function {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlInsertFunction18(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be a boxed Integer index; a non-Integer fails on the unboxing cast,
        // and a target whose type does not match kind fails on its own cast.
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0: {
                return ((CTBookViewsImpl)xmlComplexContentImpl).insertNewWorkbookView(((Integer)obj).intValue());
            }
            case 1: {
                return ((CTFFDataImpl)xmlComplexContentImpl).insertNewExitMacro(((Integer)obj).intValue());
            }
            default: {
                return ((CTSdtContentCellImpl)xmlComplexContentImpl).insertNewCustomXmlMoveToRangeEnd(((Integer)obj).intValue());
            }
        }
    }
}
