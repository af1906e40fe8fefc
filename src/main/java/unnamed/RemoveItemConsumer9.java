/*
 * Removes one element, by index, from one of three XMLBeans list types chosen by a switch value
 * fixed at construction. The consumed object is the index, and the target must be the type the
 * switch value selects or the cast fails.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class RemoveItemConsumer9 implements Consumer {
    public final int $switchField;
    public final XmlComplexContentImpl val$targetList;

    public RemoveItemConsumer9(XmlComplexContentImpl xmlComplexContentImpl, int xmlSwitchField) {
        this.$switchField = xmlSwitchField;
        this.val$targetList = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        // 0 removes an FmlaRange entry from a CTClientDataImpl, and 1 removes a U element from a
        // CTParaRPrOriginalImpl. Any other value removes a Borderright entry from a
        // CTShapetypeImpl.
        switch (this.$switchField) {
            case 0:
                ((CTClientDataImpl) this.val$targetList).removeFmlaRange((int) (int) obj);
                break;
            case 1:
                ((CTParaRPrOriginalImpl) this.val$targetList).removeU((int) (int) obj);
                break;
            default:
                ((CTShapetypeImpl) this.val$targetList).removeBorderright((int) (int) obj);
                break;
        }
    }
}
