/*
 * Counts children of an XML bean each time get is called: table rows of row content when index is
 * 0, otherwise move-to range starts of text-box content, returned as a boxed Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class TableRowCountSupplier implements Supplier {
	public final int index;
	public final XmlComplexContentImpl target;

	public TableRowCountSupplier(XmlComplexContentImpl target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final Object get() {
		int index = this.index;
		XmlComplexContentImpl target = this.target;
		int size;
		// The cast follows index, so a target of the other type throws ClassCastException.
		switch (index) {
		case 0:
			size = ((CTSdtContentRowImpl) target).sizeOfTrArray();
			break;
		default:
			size = ((CTTxbxContentImpl) target).sizeOfMoveToRangeStartArray();
		}

		return size;
	}
}
