/*
 * Function that maps an Integer index to one element of an array on a wrapped XML bean, with kind
 * choosing the bean type and the getter. Kind 0 reads a custom XML insert range start from a math
 * element, 1 reads a math entry from run properties, and any other value reads an audio entry from
 * a time node list.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class ArrayElementFunction2 implements Function{
    public ArrayElementFunction2(XmlComplexContentImpl xmlComplexContentImpl, int n2) {
        super();
        this.kind = n2;
        this.element = xmlComplexContentImpl;
    }

    public final XmlComplexContentImpl element;

    public final int kind;

    @Override
    public final Object apply(Object integer) {
        // If element's real type does not match kind, the cast throws ClassCastException, and a
        // null argument throws NullPointerException when it is unboxed.
        switch (kind) {
            case 0:
                return ((CTOMathImpl)element).getCustomXmlInsRangeStartArray(((Integer)integer).intValue());
            case 1:
                return ((CTRPrImpl)element).getOMathArray(((Integer)integer).intValue());
            default:
                return ((CTTimeNodeListImpl)element).getAudioArray(((Integer)integer).intValue());
        }
    }
}
