package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class TrueFalseBlankArrayFactory7 implements IntFunction {
	/**
	 * A negative n throws NegativeArraySizeException, and all slots start as null.
	 */
	public final Object apply(final int n) {
		// Reading the static field makes sure CTClientDataImpl is initialised.
		final int ignored = CTClientDataImpl.a;
		return new STTrueFalseBlank[n];
	}
}
