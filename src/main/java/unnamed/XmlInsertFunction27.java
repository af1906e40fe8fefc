/*
 * Function that inserts a new child at an Integer position into an XMLBeans element, choosing the
 * call by kind. Kind 0 calls insertNewBorder on a CTBordersImpl, 1 calls insertNewTextInput on a
 * CTFFDataImpl, 2 calls insertNewProofErr on a CTSdtContentCellImpl, and any other value calls
 * insertNewAnimMotion on a CTTimeNodeListImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class XmlInsertFunction27 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    /**
     * target must be the class that kind selects, or apply throws ClassCastException.
     */
    public XmlInsertFunction27(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                // obj must be an Integer, otherwise the cast fails before any insert happens.
                return ((CTBordersImpl) xmlComplexContentImpl).insertNewBorder((Integer) obj);
            case 1:
                return ((CTFFDataImpl) xmlComplexContentImpl).insertNewTextInput((Integer) obj);
            case 2:
                return ((CTSdtContentCellImpl) xmlComplexContentImpl).insertNewProofErr((Integer) obj);
            default:
                return ((CTTimeNodeListImpl) xmlComplexContentImpl).insertNewAnimMotion((Integer) obj);
        }
    }
}
