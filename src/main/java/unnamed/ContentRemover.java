/*
 * Exposes one of two indexed XmlBeans removals as a Consumer chosen by kind: 0 removes a
 * right-border element from a CTOvalImpl, and any other value removes a custom XML insert range
 * end from a CTTxbxContentImpl. The Integer argument is the index, and target must match kind's
 * class or the cast fails.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class ContentRemover implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ContentRemover(XmlComplexContentImpl impl, int i) {
        this.kind = i;
        this.target = impl;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((CTOvalImpl) this.target).removeBorderright(((Integer) obj).intValue());
                return;
            default:
                ((CTTxbxContentImpl) this.target).removeCustomXmlInsRangeEnd(((Integer) obj).intValue());
                return;
        }
    }
}
