/*
 * Adapts an indexed XMLBeans array setter to a BiConsumer that takes an index and a value. Kind 0
 * sets an underline property on a CTRPrEltImpl, and any other kind sets a custom XML deleted-range
 * end on a table.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTUnderlineProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class XmlSetterConsumer implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlSetterConsumer(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object val) {
        int k = this.kind;
        XmlComplexContentImpl self = this.target;
        // The index must be a non-null Integer, and target and value must match the kind's types,
        // or the casts and unboxing throw.
        switch (k) {
            case 0: {
                CTRPrEltImpl impl = (CTRPrEltImpl) self;
                CTUnderlineProperty underline = (CTUnderlineProperty) val;
                impl.setUArray((Integer) index, underline);
                return;
            }
            default: {
                CTTblImpl table = (CTTblImpl) self;
                CTMarkup markup = (CTMarkup) val;
                table.setCustomXmlDelRangeEndArray((Integer) index, markup);
                return;
            }
        }
    }
}
