/*
 * BiConsumer that sets one element of an XmlBeans array at an Integer index: variant 0 sets a
 * coloredArray entry on a CTClientDataImpl with xset, and every other variant sets a textpath
 * entry on a CTRoundRectImpl. The target must match its variant or the cast fails.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.CTTextPath;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class XmlArraySetter15 implements BiConsumer {
    public final int variant;
    public final XmlComplexContentImpl target;

    public XmlArraySetter15(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((CTClientDataImpl) this.target).xsetColoredArray(((Integer) obj).intValue(), (STTrueFalseBlank) obj2);
                return;
            default:
                ((CTRoundRectImpl) this.target).setTextpathArray(((Integer) obj).intValue(), (CTTextPath) obj2);
                return;
        }
    }
}
