/*
 * Function over an XMLBeans element in which index picks the element type that target is cast to
 * and the call made with the Integer argument. Indices 0 to 3 return the element at that position
 * from getCustomXmlMoveToRangeStartArray, getStatusTextArray, getCustomXmlDelRangeEndArray or
 * getBrArray. Any other index inserts a new cell at that position. A target of the wrong type
 * throws ClassCastException, and a null argument fails on unboxing.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.SectionTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextParagraphImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class XmlArrayFunction2 implements Function {
    public final int index;
    public final XmlComplexContentImpl target;

    public XmlArrayFunction2(XmlComplexContentImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        return switch (index) {
            case 0 -> ((CTBodyImpl) target).getCustomXmlMoveToRangeStartArray((Integer) object);
            case 1 -> ((CTFFDataImpl) target).getStatusTextArray((Integer) object);
            case 2 -> ((CTSdtContentCellImpl) target).getCustomXmlDelRangeEndArray((Integer) object);
            case 3 -> ((CTTextParagraphImpl) target).getBrArray((Integer) object);
            default -> ((SectionTypeImpl) target).insertNewCell((Integer) object);
        };
    }
}
