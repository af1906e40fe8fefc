/*
 * Function that inserts a new child element at an Integer index into a wrapped XMLBeans object and
 * returns it. Variant 0 inserts a mapOCX into CTClientDataImpl, and any other variant inserts an
 * i4 into CTVectorImpl.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

public final class InsertMapOrI4Adapter implements Function {
	public final int variant;
	public final XmlComplexContentImpl target;

	public InsertMapOrI4Adapter(XmlComplexContentImpl impl, int i) {
		this.variant = i;
		this.target = impl;
	}

	@Override
	public final Object apply(Object obj) {
		// The wrapped object must match this variant's cast, or a ClassCastException is thrown; a
		// null index fails while unboxing.
		switch (this.variant) {
			case 0:
				return ((CTClientDataImpl) this.target).insertNewMapOCX(((Integer) obj).intValue());
			default:
				return ((CTVectorImpl) this.target).insertNewI4(((Integer) obj).intValue());
		}
	}
}
