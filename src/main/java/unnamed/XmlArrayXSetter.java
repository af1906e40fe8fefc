/*
 * BiConsumer that stores an XML value at an Integer index in one of two bean arrays, chosen by the
 * kind fixed at construction.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlAnyURI;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemaEntryImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;

public final class XmlArrayXSetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayXSetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object i, Object xmlObject) {
        int i2 = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i2) {
            // Kind 0 sets a luminance modulation percentage on a scheme color. Other kinds set a
            // schema location on a downloaded schema entry through its xset form, which takes the
            // XmlAnyURI object itself.
            case 0:
                ((CTSchemeColorImpl) xmlComplexContentImpl).setLumModArray(((Integer) i).intValue(), (CTPercentage) xmlObject);
                return;
            default:
                ((DownloadedSchemaEntryImpl) xmlComplexContentImpl).xsetSchemaLocationArray(((Integer) i).intValue(), (XmlAnyURI) xmlObject);
                return;
        }
    }
}
