/*
 * Routes an indexed set call to one of two XMLBeans implementation types, chosen by kind. With
 * kind 0, accept stores a CTTrackChange at the given index of a CTHyperlinkImpl's
 * customXmlDelRangeStart array. Any other kind stores a CTSingleXmlCell at that index of a
 * CTSingleXmlCellsImpl.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSingleXmlCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class XmlIndexedConsumer implements BiConsumer {
    public final int kind;
    /**
     * Must be the implementation type that kind selects, or the cast in accept throws
     * ClassCastException.
     */
    public final XmlComplexContentImpl target;

    public XmlIndexedConsumer(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                ((CTHyperlinkImpl)this.target).setCustomXmlDelRangeStartArray((int)o, (CTTrackChange)o2);
                return;
            }
            default: {
                ((CTSingleXmlCellsImpl)this.target).setSingleXmlCellArray((int)o, (CTSingleXmlCell)o2);
                return;
            }
        }
    }
}
