/*
 * Supplier that returns a child count of a wrapped XMLBeans object, boxed as Integer. Variant 0
 * counts inv elements of CTPresetColorImpl, and any other variant counts oMath elements of
 * CTRunTrackChangeImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class SizeSupplier24 implements Supplier {
	public final int variant;
	public final XmlComplexContentImpl item;

	public SizeSupplier24(XmlComplexContentImpl impl, int i) {
		this.variant = i;
		this.item = impl;
	}

	@Override
	public final Object get() {
		// The count is read afresh on every get call, so it tracks later inserts and removals.
		switch (this.variant) {
			case 0:
				return Integer.valueOf(((CTPresetColorImpl) this.item).sizeOfInvArray());
			default:
				return Integer.valueOf(((CTRunTrackChangeImpl) this.item).sizeOfOMathArray());
		}
	}
}
