/*
 * Wraps one XMLBeans complex-content element as a BiConsumer taking a boxed Integer index and a
 * value. Variant 0 inserts a Disabled true-false-blank entry at that index on spreadsheet client
 * data; every other variant replaces the deleted-run entry at the index on a header or footer.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;

public final class XmlElementSetter implements BiConsumer {
    public final int variant;
    public final XmlComplexContentImpl owner;

    public XmlElementSetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.owner = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object index, Object value) {
        // Unlike the setter branch, variant 0 inserts, so later entries shift up one position.
        switch (this.variant) {
            case 0:
                ((CTClientDataImpl) this.owner).insertDisabled(((Integer) index).intValue(), (STTrueFalseBlank.Enum) value);
                return;
            default:
                ((CTHdrFtrImpl) this.owner).setDelArray(((Integer) index).intValue(), (CTRunTrackChange) value);
                return;
        }
    }
}
