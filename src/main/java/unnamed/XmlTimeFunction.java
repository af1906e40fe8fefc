/*
 * Index-based Function that reads an existing element: kind 0 reads a custom XML delete range end
 * from a math object, and any other kind reads an animation from a time node list. The index must
 * be a non-null Integer, and the held object must be the class its kind expects.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;

public final class XmlTimeFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl xmlObject;
    
    public XmlTimeFunction(XmlComplexContentImpl xmlObject, int kind) {
        this.kind = kind;
        this.xmlObject = xmlObject;
    }
    
    @Override
    public Object apply(Object index) {
        switch (kind) {
            case 0:
                return ((CTOMathImpl) xmlObject).getCustomXmlDelRangeEndArray(((Integer) index).intValue());
            default:
                return ((CTTimeNodeListImpl) xmlObject).getAnimArray(((Integer) index).intValue());
        }
    }
}
