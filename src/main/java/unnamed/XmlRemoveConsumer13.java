/*
 * Adapts two XMLBeans removal calls to a Consumer taking an Integer index: kind 0 removes a family
 * element from a CTFontImpl, and any other kind removes an interface element from an
 * ExtensionconfigImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;

public final class XmlRemoveConsumer13 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl source;

    public XmlRemoveConsumer13(XmlComplexContentImpl source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // A null input fails on unboxing, and a source whose type does not match its kind throws
        // ClassCastException.
        int intValue = ((Integer) obj).intValue();
        switch (this.kind) {
            case 0:
                ((CTFontImpl) this.source).removeFamily(intValue);
                return;
            default:
                ((ExtensionconfigImpl) this.source).removeInterface(intValue);
                return;
        }
    }
}
