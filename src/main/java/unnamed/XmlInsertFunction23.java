/*
 * Maps an Integer index to an XMLBeans operation on a target fixed at construction, chosen by a
 * switch value.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlInsertFunction23 implements Function {
    public final int $switchField;
    public final XmlComplexContentImpl val$targetList;

    public XmlInsertFunction23(XmlComplexContentImpl xmlComplexContentImpl, int xmlSwitchField) {
        this.$switchField = xmlSwitchField;
        this.val$targetList = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // 0 inserts a new B element at that index of a CTRPrEltImpl and returns it. Any other
        // value returns the existing CustomXml element at that index of a CTTcImpl, and a target
        // of the wrong type fails the cast.
        switch (this.$switchField) {
            case 0:
                Object newInsertB = ((CTRPrEltImpl) this.val$targetList).insertNewB((Integer) obj);
                return newInsertB;
            default:
                Object customXmlAccessor = ((CTTcImpl) this.val$targetList).getCustomXmlArray(((Integer) obj).intValue());
                return customXmlAccessor;
        }
    }
}
