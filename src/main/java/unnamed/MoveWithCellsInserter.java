/*
 * A Function over an XmlBeans element whose action is chosen by kind: 0 inserts a new
 * move-with-cells child at the given index, 1 reads the fit-text entry at that index, and any
 * other kind inserts a new white-space child.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class MoveWithCellsInserter implements Function {
    /**
     * target must be the element type this kind casts it to, or apply throws ClassCastException.
     */
    public final int kind;
    public final XmlComplexContentImpl target;

    public MoveWithCellsInserter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        switch (kind) {
            case 0:
                // The argument must be an Integer; it gives the insertion position.
                return ((CTClientDataImpl) target).insertNewMoveWithCells((Integer) value);
            case 1:
                return ((CTParaRPrOriginalImpl) target).getFitTextArray(((Integer) value).intValue());
            default:
                return ((RestrictionDocumentImpl.RestrictionImpl) target).insertNewWhiteSpace((Integer) value);
        }
    }
}
