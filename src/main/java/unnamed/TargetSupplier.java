/*
 * Supplier whose kind picks the value: 0 returns a simple field's current oMathPara count as an
 * Integer, any other kind reads field f of a yah; the value is read at each get.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class TargetSupplier implements Supplier {
    public final int kind;
    public final Object target;

    public TargetSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((CTSimpleFieldImpl) this.target).sizeOfOMathParaArray();
            default:
                return ((yah) this.target).f;
        }
    }
}
