/*
 * A Consumer that removes the child at the given Integer position from the wrapped impl. Index 0
 * removes a separator; any other index removes a table style element.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;

public final class XmlRemoverConsumer implements Consumer {
    public final int index;
    public final XmlComplexContentImpl impl;

    public XmlRemoverConsumer(final XmlComplexContentImpl impl, final int index) {
        this.index = index;
        this.impl = impl;
    }

    @Override
    public final void accept(final Object value) {
        final int n = this.index;
        XmlComplexContentImpl xmlComplexContentImpl = this.impl;
        // The impl must match the chosen case, or the cast throws ClassCastException. Negative
        // indexes take the default branch, and a null value fails on unboxing.
        switch (n) {
            case 0:
                ((CTRImpl) xmlComplexContentImpl).removeSeparator((Integer) value);
                return;
            default:
                ((CTTableStyleImpl) xmlComplexContentImpl).removeTableStyleElement((Integer) value);
                return;
        }
    }
}
