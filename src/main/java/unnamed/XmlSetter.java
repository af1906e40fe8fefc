/*
 * BiConsumer that replaces the child at an Integer index with the second argument. Kind 0 sets a
 * red entry of a CTHslColorImpl to a CTPercentage, and any other kind sets a customXml entry of a
 * CTRunTrackChangeImpl to a CTCustomXmlRun.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCustomXmlRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class XmlSetter implements BiConsumer {
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlSetter(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Both arguments are cast without checks, so a target of the wrong type for its kind, a
        // null index or a value of the wrong type throws when the setter is called.
        switch (kind) {
            case 0:
                ((CTHslColorImpl) xmlComplexContentImpl).setRedArray(((Integer) obj).intValue(), (CTPercentage) obj2);
                break;
            default:
                ((CTRunTrackChangeImpl) xmlComplexContentImpl).setCustomXmlArray(((Integer) obj).intValue(), (CTCustomXmlRun) obj2);
                break;
        }
    }
}
