/*
 * Supplies the length of one XML array on a wrapped XmlBeans object, chosen by kind. Kind 0 counts
 * relOff entries on a CTEffectContainerImpl, and any other kind counts permEnd entries on a
 * CTTblImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class ArrayCountSupplier2 implements Supplier {
	public final int kind;
	public final XmlComplexContentImpl target;

	public ArrayCountSupplier2(XmlComplexContentImpl target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object get() {
		switch (this.kind) {
			default:
				// The cast throws ClassCastException if target is not the type that kind implies.
				return ((CTTblImpl) this.target).sizeOfPermEndArray();
			case 0:
				return ((CTEffectContainerImpl) this.target).sizeOfRelOffArray();
		}
	}
}
