/*
 * Supplies one array count from a wrapped XmlBeans element, chosen by kind: 0 counts imagedata in
 * a group, 1 counts webHidden in paragraph run properties, and any other value counts wrap in a
 * shape. The wrapped object must be of the class the branch casts to.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class SizeSupplier26 implements Supplier {
    /**
     * Fixed at construction; any value other than 0 and 1 selects the shape branch.
     */
    public final int kind;
    public final XmlComplexContentImpl target;
    
    public SizeSupplier26(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    // kind selects which array size of the wrapped object is returned
    @Override
    public final Object get() {
        final int kind = this.kind;
        final XmlComplexContentImpl target = this.target;
        int size;
        switch (kind) {
            case 0:
                size = ((CTGroupImpl)target).sizeOfImagedataArray();
                break;
            case 1:
                size = ((CTParaRPrImpl)target).sizeOfWebHiddenArray();
                break;
            default:
                size = ((CTShapeImpl)target).sizeOfWrapArray();
                break;
        }
        // The int is autoboxed, so get returns an Integer; an empty array gives 0.
        return size;
    }
}
