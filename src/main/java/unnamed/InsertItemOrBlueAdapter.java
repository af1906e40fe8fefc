/*
 * Function that inserts a new child element at an Integer index into a wrapped XMLBeans object and
 * returns it. Variant 0 inserts an item into CTItemsImpl, and any other variant inserts a blue
 * element into CTPresetColorImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;

public final class InsertItemOrBlueAdapter implements Function {
	public final int variant;
	public final XmlComplexContentImpl item;

	public InsertItemOrBlueAdapter(XmlComplexContentImpl impl, int i) {
		this.variant = i;
		this.item = impl;
	}

	@Override
	public final Object apply(Object obj) {
		// The wrapped object must be the type this variant casts to, or a ClassCastException
		// results; a null argument fails while unboxing.
		switch (this.variant) {
			case 0:
				return ((CTItemsImpl) this.item).insertNewItem(((Integer) obj).intValue());
			default:
				return ((CTPresetColorImpl) this.item).insertNewBlue(((Integer) obj).intValue());
		}
	}
}
