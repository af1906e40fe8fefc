/*
 * Supplies the element count of one XML bean array, chosen by the stored index: 0 yields the
 * alpha-ceiling array size of an effect container, and any other index yields the
 * structured-document-tag array size of a table.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class CountSupplier5 implements Supplier {
    /**
     * Must match the runtime type of target; an index of 0 with a table target throws
     * ClassCastException in get.
     */
    public final int index;
    public final XmlComplexContentImpl target;

    public CountSupplier5(XmlComplexContentImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object get() {
        int value = this.index;
        XmlComplexContentImpl target = this.target;
        switch (value) {
            case 0:
                return ((CTEffectContainerImpl) target).sizeOfAlphaCeilingArray();
            default:
                // The int count is autoboxed to an Integer to fit Supplier's Object result.
                return ((CTTblImpl) target).sizeOfSdtArray();
        }
    }
}
