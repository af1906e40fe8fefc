/*
 * Supplies a child-list count from a captured XMLBeans element, with kind choosing the element
 * type and the list: 0 counts customXmlMoveToRangeStart in a body, 1 counts statusText in
 * form-field data, 2 counts customXmlDelRangeEnd in a content cell, and any other value counts br
 * in a text paragraph.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextParagraphImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class ElementCountSupplier2 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl element;

    public ElementCountSupplier2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        int sizeOfStatusTextArray;
        // The element's runtime type must match the case for its kind, or the cast throws
        // ClassCastException; negative kinds and kinds above 2 go to the default branch.
        switch (this.kind) {
            case 0:
                sizeOfStatusTextArray = ((CTBodyImpl) this.element).sizeOfCustomXmlMoveToRangeStartArray();
                break;
            case 1:
                sizeOfStatusTextArray = ((CTFFDataImpl) this.element).sizeOfStatusTextArray();
                break;
            case 2:
                sizeOfStatusTextArray = ((CTSdtContentCellImpl) this.element).sizeOfCustomXmlDelRangeEndArray();
                break;
            default:
                sizeOfStatusTextArray = ((CTTextParagraphImpl) this.element).sizeOfBrArray();
                break;
        }
        // The int is autoboxed to Integer, because Supplier returns an Object.
        return sizeOfStatusTextArray;
    }
}
