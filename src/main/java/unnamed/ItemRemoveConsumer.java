/*
 * Index-based remover for three XMLBeans element types, picked by the int given at construction.
 * Each call casts the stored impl and removes the child at the Integer index it receives.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class ItemRemoveConsumer implements Consumer {
    public final int switching_field;
    public final XmlComplexContentImpl impl;

    public ItemRemoveConsumer(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.switching_field = i;
        this.impl = xmlComplexContentImpl;
    }

    public final void accept(Object obj) {
        // Mode 0 removes a helpText from CTFFDataImpl. Mode 1 removes a customXmlMoveFromRangeEnd
        // from CTSdtContentCellImpl. Any other value removes an animScale from CTTimeNodeListImpl.
        switch (switching_field) {
            case 0:
                CTFFDataImpl cTFFDataImpl = (CTFFDataImpl) impl;
                cTFFDataImpl.removeHelpText(((Integer) obj).intValue());
                return;
            case 1:
                CTSdtContentCellImpl cTSdtContentCellImpl = (CTSdtContentCellImpl) impl;
                cTSdtContentCellImpl.removeCustomXmlMoveFromRangeEnd(((Integer) obj).intValue());
                return;
            default:
                CTTimeNodeListImpl cTTimeNodeListImpl = (CTTimeNodeListImpl) impl;
                cTTimeNodeListImpl.removeAnimScale(((Integer) obj).intValue());
                return;
        }
    }
}
