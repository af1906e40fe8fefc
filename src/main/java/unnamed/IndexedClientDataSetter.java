/*
 * Index-based BiConsumer that writes into one of three XMLBeans Office Open XML element
 * implementations, picked by kind. Each call takes an Integer index and the value to store there.
 * Kind 0 inserts a visible flag into client data. Kind 1 sets a move-to range start in a
 * paragraph, and any other kind sets a custom-XML deletion range end in text-box content.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class IndexedClientDataSetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl receiver;

    /**
     * The receiver must be the implementation class that matches kind, or the cast in accept
     * throws ClassCastException.
     */
    public IndexedClientDataSetter(XmlComplexContentImpl receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object arg0, Object arg1) {
        switch (this.kind) {
            // insertVisible inserts at the index and shifts later entries, while the two set calls
            // replace the existing entry at that index.
            case 0 -> ((CTClientDataImpl) this.receiver).insertVisible(((Integer) arg0).intValue(), (STTrueFalseBlank.Enum) arg1);
            case 1 -> ((CTPImpl) this.receiver).setMoveToRangeStartArray(((Integer) arg0).intValue(), (CTMoveBookmark) arg1);
            default -> ((CTTxbxContentImpl) this.receiver).setCustomXmlDelRangeEndArray(((Integer) arg0).intValue(), (CTMarkup) arg1);
        }
    }
}
