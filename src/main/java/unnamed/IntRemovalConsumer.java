/*
 * Consumer bound to one XML bean that removes the item at an Integer index. Kind 0 calls
 * removeSolidFill on a background fill style list; any other kind calls removeDayShort on a
 * WordprocessingML run.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class IntRemovalConsumer implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    /**
     * target must be CTBackgroundFillStyleListImpl for kind 0 and CTRImpl otherwise, or accept
     * throws ClassCastException.
     */
    public IntRemovalConsumer(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                ((CTBackgroundFillStyleListImpl) xmlComplexContentImpl).removeSolidFill(((Integer) obj).intValue());
                return;
            default:
                ((CTRImpl) xmlComplexContentImpl).removeDayShort(((Integer) obj).intValue());
                return;
        }
    }
}
