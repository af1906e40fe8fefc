/*
 * Function that applies an Integer index to the captured XmlBeans target, chosen by kind. Kind 0
 * calls insertNewCustomXml at that index, and any other kind reads getDelArray at it. The target
 * must be the implementation class its branch casts to.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class XmlElementFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlElementFunction(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object p1) {
        if (kind == 0) {
            return ((CTOMathArgImpl) target).insertNewCustomXml(((Integer) p1).intValue());
        }
        return ((CTSdtContentBlockImpl) target).getDelArray(((Integer) p1).intValue());
    }
}
