/*
 * Function whose behaviour depends on kind. Kinds 0 to 3 cast the target to a different generated
 * XML type and call its indexed array getter, using the Integer argument as the index. Any other
 * kind passes the argument and the target, both as DomImpl.Dom, to
 * DomImpl.attributes_setNamedItemNS. A kind that does not match the target's real type throws
 * ClassCastException on the first apply.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.store.DomImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlArrayGetter10 implements Function {
    public final int kind;
    public final Object target;

    public XmlArrayGetter10(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // For example, kind 1 with a CTDuotoneEffectImpl target and argument 2 returns
        // getHslClrArray(2).
        switch (i) {
            case 0:
                return ((CTBdoContentRunImpl) obj2).getCustomXmlMoveToRangeStartArray(((Integer) obj).intValue());
            case 1:
                return ((CTDuotoneEffectImpl) obj2).getHslClrArray(((Integer) obj).intValue());
            case 2:
                return ((CTOMathArgImpl) obj2).getSdtArray(((Integer) obj).intValue());
            case 3:
                return ((CTSchemeColorImpl) obj2).getBlueModArray(((Integer) obj).intValue());
            default:
                return DomImpl.attributes_setNamedItemNS((DomImpl.Dom) obj, (DomImpl.Dom) obj2);
        }
    }
}
