package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class CountSupplier2 implements Supplier {
    public CountSupplier2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.impl = xmlComplexContentImpl;
    }

    public final int kind;
    public final XmlComplexContentImpl impl;

    @Override
    public final Object get() {
        int sizeOfStrokeArray;
        // impl must be the class that matches kind, or the cast throws ClassCastException; the int
        // is boxed to Integer on return.
        switch (this.kind) {
            case 0:
                sizeOfStrokeArray = ((CTGroupImpl) this.impl).sizeOfStrokeArray();
                break;
            default:
                sizeOfStrokeArray = ((CTParaRPrImpl) this.impl).sizeOfIArray();
                break;
        }
        return sizeOfStrokeArray;
    }
}
