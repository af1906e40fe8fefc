/*
 * Function from an Integer index to an array read on a wrapped XML bean, where kind picks the
 * read: 0 calls getMoveToRangeEndArray on a CTBodyImpl, and any other value calls getLabelArray on
 * a CTFFDataImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;

public final class XmlArrayGetter5 implements Function {
    public final int kind;
    public final XmlComplexContentImpl xmlObject;

    public XmlArrayGetter5(XmlComplexContentImpl xmlObject, int i) {
        this.kind = i;
        this.xmlObject = xmlObject;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The wrapped object must match the kind, a CTBodyImpl for 0 and a CTFFDataImpl otherwise,
        // or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((CTBodyImpl) this.xmlObject).getMoveToRangeEndArray(((Integer) obj).intValue());
            default:
                return ((CTFFDataImpl) this.xmlObject).getLabelArray(((Integer) obj).intValue());
        }
    }
}
