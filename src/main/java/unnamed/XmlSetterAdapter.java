/*
 * BiConsumer adapter that writes into an XML bean selected by kind, taking an Integer index as its
 * first argument.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.office.word.CTWrap;
import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public final class XmlSetterAdapter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;
    public XmlSetterAdapter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void accept(Object a, Object b) {
        // Kind 0 inserts the String as an anchor at the index on a CTClientDataImpl. Every other
        // kind sets the CTWrap at the index on a CTOvalImpl. Wrong target or argument types throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                CTClientDataImpl dataImplCTClientData = (CTClientDataImpl) this.target;
                dataImplCTClientData.insertAnchor(((Integer) a).intValue(), (String) b);
                break;
            default:
                ((CTOvalImpl) this.target).setWrapArray(((Integer) a).intValue(), (CTWrap) b);
                break;
        }
    }
}
