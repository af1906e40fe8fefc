/*
 * Supplies the size of one XmlBeans element list, chosen by kind. Kind 0 counts HSL colours in a
 * duotone effect, and any other kind counts move-from range starts in a table. The int is returned
 * boxed as an Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class SizeSupplier implements Supplier {
	public final int kind;
	public final XmlComplexContentImpl target;

	public SizeSupplier(XmlComplexContentImpl target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object get() {
		int size;
		switch (kind) {
			case 0:
				size = ((CTDuotoneEffectImpl) target).sizeOfHslClrArray();
				break;
			default:
				size = ((CTTblImpl) target).sizeOfMoveFromRangeStartArray();
		}

		return size;
	}
}
