/*
 * Supplies the current size of one repeated XML child list as a boxed Integer. The mode chosen at
 * construction decides which element type is read and which list is counted.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class ArraySizeSupplier4 implements Supplier {
	public final int mode;
	public final XmlComplexContentImpl target;

	public ArraySizeSupplier4(
			XmlComplexContentImpl xmlComplexContentImpl, int mode) {
		this.mode = mode;
		this.target = xmlComplexContentImpl;
	}

	@Override
	public final Object get() {
		int i = this.mode;
		XmlComplexContentImpl xmlComplexContentImpl = this.target;
		// Mode 0 expects a CTSdtContentRowImpl target and every other mode casts to
		// CTTxbxContentImpl, so a target of the wrong type throws ClassCastException.
		switch (i) {
			case 0:
				return Integer.valueOf(
						((CTSdtContentRowImpl) xmlComplexContentImpl).sizeOfCustomXmlInsRangeEndArray());
			default:
				return Integer.valueOf(
						((CTTxbxContentImpl) xmlComplexContentImpl).sizeOfCustomXmlMoveFromRangeEndArray());
		}
	}
}
