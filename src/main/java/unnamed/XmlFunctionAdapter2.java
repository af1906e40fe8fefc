/*
 * Maps an Integer to an XML bean result chosen by kind. Kind 0 reads the autofill entry at that
 * index from client data. Any other value inserts a new custom XML move-from range start into a
 * footnote or endnote at that position.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;

public final class XmlFunctionAdapter2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlFunctionAdapter2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object value) {
        int i = this.kind;
        XmlComplexContentImpl impl = this.target;
        switch (i) {
            case 0:
                // intValue unboxing throws NullPointerException for a null input.
                return ((CTClientDataImpl) impl).getAutoFillArray(((Integer) value).intValue());
            default:
                // This branch changes the document on each call, so applying it twice inserts two
                // elements.
                return ((CTFtnEdnImpl) impl).insertNewCustomXmlMoveFromRangeStart((Integer) value);
        }
    }
}
