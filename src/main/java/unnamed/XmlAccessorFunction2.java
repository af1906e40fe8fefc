/*
 * Maps an Integer index to an XMLBeans operation on a target fixed at construction, chosen by a
 * switch value.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTrPrBaseImpl;

public final class XmlAccessorFunction2 implements Function {
    public final int $switchField;
    public final XmlComplexContentImpl val$targetList;

    public XmlAccessorFunction2(XmlComplexContentImpl xmlComplexContentImpl, int xmlSwitchField) {
        this.$switchField = xmlSwitchField;
        this.val$targetList = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // 0 returns the existing Extend element at that index of a CTFontImpl. Any other value
        // inserts a new TblCellSpacing element at that index of a CTTrPrBaseImpl and returns it. A
        // target of the wrong type fails the cast.
        switch (this.$switchField) {
            case 0:
                Object newExtendAccessor = ((CTFontImpl) this.val$targetList).getExtendArray(((Integer) obj).intValue());
                return newExtendAccessor;
            default:
                Object newInsertTblCellSpacing = ((CTTrPrBaseImpl) this.val$targetList).insertNewTblCellSpacing((Integer) obj);
                return newInsertTblCellSpacing;
        }
    }
}
