/*
 * Function chosen by kind. Kind 0 inserts a customXmlMoveToRangeEnd element at the given index
 * into a custom XML run, and any other kind returns the commentRangeStart at that index from a
 * hyperlink. The argument must be an Integer, and the target must match its kind.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class XmlInsertOrGetFunction implements Function {
   
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlInsertOrGetFunction(XmlComplexContentImpl target, int switch_case) {
        this.kind = switch_case;
        this.target = target;
    }
    
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTCustomXmlRunImpl) target).insertNewCustomXmlMoveToRangeEnd((Integer) obj);
            default:
                return ((CTHyperlinkImpl) target).getCommentRangeStartArray(((Integer) obj).intValue());
        }
    }
}
