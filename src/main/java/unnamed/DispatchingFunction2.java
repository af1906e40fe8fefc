/*
 * Function over an XmlBeans element in which selector picks the operation. Selector 0 returns the
 * CTSheetDataImpl row at the given Integer index; any other value inserts a new minInclusive
 * element into a RestrictionTypeImpl at that index and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionTypeImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;

public final class DispatchingFunction2 implements Function {
    /**
     * Must agree with the target's concrete class, otherwise the cast in apply throws
     * ClassCastException.
     */
    public final int selector;
    
    public final XmlComplexContentImpl target;
    
    public DispatchingFunction2(XmlComplexContentImpl target, int flags) {
        this.selector = flags;
        this.target = target;
    }
    
    @Override
    public final Object apply(Object i) {
        XmlComplexContentImpl tgt = this.target;
        switch (selector) {
            
            case 0:
            return ((CTSheetDataImpl) tgt).getRowArray(((Integer) i).intValue());
            
            
            default:
            return ((RestrictionTypeImpl) tgt).insertNewMinInclusive((Integer) i);
        }
    }
}
