/*
 * Adapts four XmlBeans element types to a Function from an Integer index, with kind choosing the
 * cast and the call. Kinds 0, 1 and any other value read the existing element at that index; kind
 * 2 inserts a new Phant element there and returns it. The held object must be the class its kind
 * expects, or the cast throws ClassCastException, and a null index fails when unboxed.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class XmlArrayFunction10 implements Function {
    public final int kind;
    public final XmlComplexContentImpl xmlObject;
    
    public XmlArrayFunction10(XmlComplexContentImpl xmlObject, int kind) {
        this.kind = kind;
        this.xmlObject = xmlObject;
    }
    
    @Override
    public Object apply(Object index) {
        switch (kind) {
            case 0:
                return ((CTBodyImpl) xmlObject).getCustomXmlInsRangeStartArray(((Integer) index).intValue());
            case 1:
                return ((CTEffectContainerImpl) xmlObject).getContArray(((Integer) index).intValue());
            case 2:
                return ((CTOMathImpl) xmlObject).insertNewPhant((Integer) index);
            default:
                return ((CTRPrEltImpl) xmlObject).getRFontArray(((Integer) index).intValue());
        }
    }
}
