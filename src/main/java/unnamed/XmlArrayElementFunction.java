/*
 * Function that fetches one element of a repeated XML child array by index, picked by kind: 0 an
 * OMath's customXmlMoveToRangeEnd element, 1 a run property's dstrike element, and any other kind
 * a time node list's seq element.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlArrayElementFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayElementFunction(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        // The argument is unboxed from Integer, and target must be the impl type for kind, or the
        // cast throws ClassCastException.
        switch (this.kind) {
            default: {
                return ((CTTimeNodeListImpl)this.target).getSeqArray((int)o);
            }
            case 1: {
                return ((CTRPrImpl)this.target).getDstrikeArray((int)o);
            }
            case 0: {
                return ((CTOMathImpl)this.target).getCustomXmlMoveToRangeEndArray((int)o);
            }
        }
    }
}
