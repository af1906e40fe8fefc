/*
 * Supplier that returns, as an Integer, the size of one repeated child array of an XmlBeans
 * element, chosen by selector. Selector 0 counts alphaModFix entries of a CTBlipImpl, 1 counts
 * xfrm entries of a CTEffectContainerImpl, and any other value counts sz entries of a
 * CTRPrEltImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;

public final class SizeSupplier25 implements Supplier {
    
    /**
     * Must match the target's concrete class, or the cast in get throws ClassCastException.
     */
    public final int selector;
    
    public final XmlComplexContentImpl target;
    
    public SizeSupplier25(XmlComplexContentImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }
    
    @Override
    public final Object get() {
        XmlComplexContentImpl tgt = this.target;
        int size;
        switch (selector) {
            
            case 0:
            size = ((CTBlipImpl) tgt).sizeOfAlphaModFixArray();
            return Integer.valueOf(size);
            
            
            case 1:
            size = ((CTEffectContainerImpl) tgt).sizeOfXfrmArray();
            return Integer.valueOf(size);
            
            
            default:
            size = ((CTRPrEltImpl) tgt).sizeOfSzArray();
        }
        return Integer.valueOf(size);
    }
}
