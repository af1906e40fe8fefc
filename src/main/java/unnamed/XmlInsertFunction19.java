/*
 * One Function class that serves five XML bean operations, chosen by the switch value given at
 * construction. The wrapped content must have the type its case casts to. Cases 0 and 1 insert a
 * new element at the given index, cases 2 and 3 return an array element at that index, and any
 * other value inserts a new unique element.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.ComplexTypeImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.ElementImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTEmbeddedFontListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlInsertFunction19 implements Function {
    public final int switch_field;
    public final XmlComplexContentImpl xmlContent;

    public XmlInsertFunction19(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.switch_field = i;
        this.xmlContent = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // Any value outside 0 to 3 falls through to the unique element insert.
        switch (this.switch_field) {
            case 0:
                return ((CTEmbeddedFontListImpl) this.xmlContent).insertNewEmbeddedFont((Integer) obj);
            case 1:
                return ((CTSdtContentBlockImpl) this.xmlContent).insertNewCustomXmlDelRangeStart((Integer) obj);
            case 2:
                // The getter cases unbox the index with intValue, so a null argument fails there.
                return ((CTTcImpl) this.xmlContent).getPermEndArray(((Integer) obj).intValue());
            case 3:
                return ((ComplexTypeImpl) this.xmlContent).getAttributeGroupArray(((Integer) obj).intValue());
            default:
                return ((ElementImpl) this.xmlContent).insertNewUnique((Integer) obj);
        }
    }
}
