package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class SwitchFunction3 implements Function {
    public final int mode;

    public final XmlComplexContentImpl target;

    public SwitchFunction3(XmlComplexContentImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // The target must be the class the mode expects, or the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                // This mode reads an existing element at the index, unlike modes 1 and 2, which
                // add a new one there.
                return ((CTFFDataImpl) this.target).getEntryMacroArray(((Integer) index).intValue());
            case 1:
                return ((CTOMathImpl) this.target).insertNewLimUpp((Integer) index);
            case 2:
                return ((CTRPrImpl) this.target).insertNewEm((Integer) index);
            default:
                return ((CTSdtContentCellImpl) this.target).getCommentRangeStartArray(((Integer) index).intValue());
        }
    }
}
