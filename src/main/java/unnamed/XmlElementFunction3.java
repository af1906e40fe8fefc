/*
 * A Function bound to one XML bean target, whose selector picks the call made with the Integer
 * argument. Selector 0 reads the Min element at that index of a CTClientDataImpl. Selector 1
 * inserts a new permission start into a CTFtnEdnImpl, and selector 2 inserts a permission end into
 * a CTSdtContentRowImpl. Any other selector, including a negative one, inserts an altChunk into a
 * CTTxbxContentImpl. A target that does not match its selector throws ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlElementFunction3 implements Function {
    public final int selector;
    public final XmlComplexContentImpl target;

    public XmlElementFunction3(XmlComplexContentImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.util.function.Function
    public final Object apply(Object value) {
        switch (this.selector) {
            case 0:
                return ((CTClientDataImpl) this.target).getMinArray(((Integer) value).intValue());
            case 1:
                return ((CTFtnEdnImpl) this.target).insertNewPermStart((Integer) value);
            case 2:
                return ((CTSdtContentRowImpl) this.target).insertNewPermEnd((Integer) value);
            default:
                return ((CTTxbxContentImpl) this.target).insertNewAltChunk((Integer) value);
        }
    }
}
