/*
 * A Consumer bound to one XML bean target, whose selector picks which indexed child to remove at
 * the position given by the Integer argument. Selector 0 removes an alpha element from a
 * CTHslColorImpl, and selector 1 removes an oMathPara from a CTRunTrackChangeImpl. Any other
 * selector removes a commentRangeEnd from a CTSimpleFieldImpl. A target that does not match its
 * selector throws ClassCastException before anything is removed.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class XmlRemoveConsumer6 implements Consumer {
    public final int selector;
    public final XmlComplexContentImpl target;

    public XmlRemoveConsumer6(XmlComplexContentImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        switch (this.selector) {
            case 0:
                ((CTHslColorImpl) this.target).removeAlpha((Integer) value);
                return;
            case 1:
                ((CTRunTrackChangeImpl) this.target).removeOMathPara((Integer) value);
                return;
            default:
                ((CTSimpleFieldImpl) this.target).removeCommentRangeEnd((Integer) value);
                return;
        }
    }
}
