/*
 * Adapts three XmlBeans element types to a Function from an Integer index, with kind choosing the
 * cast and the call. Kind 0 reads a comment's move-from range end, kind 1 inserts a new custom XML
 * delete range start into ruby content, and any other kind reads a custom XML child of a simple
 * field. A held object of the wrong class makes the cast throw ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class XmlElementFunction16 implements Function {
    public final int kind;
    public final XmlComplexContentImpl xmlObject;
    
    public XmlElementFunction16(XmlComplexContentImpl xmlObject, int kind) {
        this.kind = kind;
        this.xmlObject = xmlObject;
    }
    
    @Override
    public Object apply(Object index) {
        switch (kind) {
            case 0:
                return ((CTCommentImpl) xmlObject).getMoveFromRangeEndArray(((Integer) index).intValue());
            case 1:
                return ((CTRubyContentImpl) xmlObject).insertNewCustomXmlDelRangeStart((Integer) index);
            default:
                return ((CTSimpleFieldImpl) xmlObject).getCustomXmlArray(((Integer) index).intValue());
        }
    }
}
