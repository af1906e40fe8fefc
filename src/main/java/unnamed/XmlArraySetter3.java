/*
 * Two-argument consumer that replaces one element of an XmlBeans array property at an index: kind
 * 0 sets a CTIntProperty in the charset array of a CTRPrEltImpl, and any other kind sets a CTRow
 * in the tr array of a CTTblImpl.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIntProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

// kind selects which indexed array setter of the target is called
public final class XmlArraySetter3 implements BiConsumer {
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlArraySetter3(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        int kind_ = this.kind;
        XmlComplexContentImpl impl = target;
        // The index is unboxed from the first argument and the element is cast from the second, so
        // a null index, or a target or value of the wrong class, throws.
        if (kind_ == 0) {
            int i = (Integer) o;
            ((CTRPrEltImpl) impl).setCharsetArray(i, (CTIntProperty) o2);
        } else {
            int i = (Integer) o;
            ((CTTblImpl) impl).setTrArray(i, (CTRow) o2);
        }
    }
}
