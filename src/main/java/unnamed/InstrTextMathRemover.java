/*
 * Index-based remover for two XML element types: variant 0 removes the deleted instruction text at
 * the given position of a run, and any other variant removes the math element at that position of
 * a table.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class InstrTextMathRemover implements Consumer {
    public final int variant;
    public final XmlComplexContentImpl target;

    public InstrTextMathRemover(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        // A target not matching its variant fails the cast; a null index fails on unboxing.
        switch (this.variant) {
            case 0:
                ((CTRImpl) this.target).removeDelInstrText(((Integer) obj).intValue());
                return;
            default:
                ((CTTblImpl) this.target).removeOMath(((Integer) obj).intValue());
                return;
        }
    }
}
