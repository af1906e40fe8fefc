/*
 * Applies an index-based operation to an XML bean chosen by kind: kind 0 inserts a new custom XML
 * move-to range end into a paragraph and returns it, while any other kind only reads the ins
 * element at that index from run content, without inserting.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class XmlRunFunction implements Function {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlRunFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                // Both branches cast the argument to Integer and unbox it as the index.
                return ((CTPImpl)target).insertNewCustomXmlMoveToRangeEnd(((Integer)obj).intValue());
            }
            default: {
                return ((CTSdtContentRunImpl)target).getInsArray(((Integer)obj).intValue());
            }
        }
    }
}
