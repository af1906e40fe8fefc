/*
 * BiConsumer that sets one element of an XMLBeans array by index, choosing the setter from
 * caseIndex at construction. Case 0 sets a FmlaLink string on client data and case 1 sets image
 * data on a group. Case 2 sets a web-hidden on/off value on paragraph run properties. Every other
 * value sets a wrap element on a shape. The target must be the impl type its case casts to, or a
 * ClassCastException follows. The first argument must be an Integer index, and the second must be
 * the element type for that case.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.office.word.CTWrap;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.impl.CTGroupImpl;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class XmlSetterDispatcher implements BiConsumer {
    public final XmlComplexContentImpl target;
    public final int caseIndex;

    public XmlSetterDispatcher(XmlComplexContentImpl target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object arg1, Object arg2) {
        int method = this.caseIndex;
        XmlComplexContentImpl instance = this.target;
        // default catches every caseIndex other than 0, 1 and 2, including negatives, and treats
        // the target as a shape.
        switch (method) {
            case 0:
                int index = ((Integer) arg1).intValue();
                String value = (String) arg2;
                ((CTClientDataImpl) instance).setFmlaLinkArray(index, value);
                return;
            case 1:
                int imageIndex = ((Integer) arg1).intValue();
                CTImageData data = (CTImageData) arg2;
                ((CTGroupImpl) instance).setImagedataArray(imageIndex, data);
                return;
            case 2:
                int onOffIndex = ((Integer) arg1).intValue();
                CTOnOff onOff = (CTOnOff) arg2;
                ((CTParaRPrImpl) instance).setWebHiddenArray(onOffIndex, onOff);
                return;
            default:
                int wrapIndex = ((Integer) arg1).intValue();
                CTWrap wrap = (CTWrap) arg2;
                ((CTShapeImpl) instance).setWrapArray(wrapIndex, wrap);
                return;
        }
    }
}
