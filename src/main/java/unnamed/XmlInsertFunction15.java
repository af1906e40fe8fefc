/*
 * Index function over one XmlBeans element, with the action picked by mode: 0 returns the moveFrom
 * element at the index from a CTCommentImpl, 1 inserts a new i child into a CTParaRPrOriginalImpl,
 * 2 inserts a new customXmlDelRangeEnd into a CTRubyContentImpl, and any other mode returns the
 * del element at that index from a CTSimpleFieldImpl. The get calls read existing children, while
 * the insertNew calls add one. The element must match its mode, and a null index fails on
 * unboxing.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class XmlInsertFunction15 implements Function {
    public final int mode;
    public final XmlComplexContentImpl element;

    public XmlInsertFunction15(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.mode = n;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object object) {
        int n = this.mode;
        XmlComplexContentImpl xmlComplexContentImpl = this.element;
        switch (n) {
            default: {
                return ((CTSimpleFieldImpl)xmlComplexContentImpl).getDelArray((Integer)object);
            }
            case 2: {
                return ((CTRubyContentImpl)xmlComplexContentImpl).insertNewCustomXmlDelRangeEnd((Integer)object);
            }
            case 1: {
                return ((CTParaRPrOriginalImpl)xmlComplexContentImpl).insertNewI((Integer)object);
            }
            case 0: 
        }
        return ((CTCommentImpl)xmlComplexContentImpl).getMoveFromArray((Integer)object);
    }
}
