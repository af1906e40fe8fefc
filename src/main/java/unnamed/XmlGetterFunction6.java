/*
 * Wraps one of five XmlBeans element operations as a Function of an Integer index. kind picks both
 * the class impl must have and the call: kinds 0, 1 and any kind outside 0 to 3 read the element
 * at that index, while 2 and 3 insert a new element there.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class XmlGetterFunction6 implements Function {

    public final int kind;
    public final XmlComplexContentImpl impl;

    public XmlGetterFunction6(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object index) {
        int kind = this.kind;
        XmlComplexContentImpl impl = this.impl;
        // impl must be the class its kind expects or the cast throws ClassCastException; a null
        // index throws on unboxing. Example: kind 0 with index 1 returns the second workbook view.
        switch (kind) {
            case 0: {
                return ((CTBookViewsImpl) impl).getWorkbookViewArray(((Integer) index).intValue());
            }
            case 1: {
                return ((CTFFDataImpl) impl).getExitMacroArray(((Integer) index).intValue());
            }
            case 2: {
                return ((CTOMathImpl) impl).insertNewMoveToRangeStart((Integer) index);
            }
            case 3: {
                return ((CTRPrImpl) impl).insertNewW((Integer) index);
            }
            default: {
                return ((CTSdtContentCellImpl) impl).getCustomXmlMoveToRangeEndArray(((Integer) index).intValue());
            }
        }
    }
}
