/*
 * Array constructor callback: kind 0 allocates a String array of the requested length, and any
 * other kind a SchemaType.Ref array; a negative length throws NegativeArraySizeException.
 */
package unnamed;

import java.util.function.IntFunction;

import org.apache.xmlbeans.SchemaType;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;

public final class ArrayFactory implements IntFunction {
    public final int kind;

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        switch (this.kind) {
            case 0:
                // The value read here is discarded; only the allocation below is returned.
                int ignored = CTCfRuleImpl.a;
                return new String[i];
            default:
                return new SchemaType.Ref[i];
        }
    }

    public ArrayFactory(int i) {
        this.kind = i;
    }
}
