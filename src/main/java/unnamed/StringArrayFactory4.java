package unnamed;

import java.util.function.IntFunction;

import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemaEntryImpl;

public final class StringArrayFactory4 implements IntFunction {
	/**
	 * A negative n throws NegativeArraySizeException, and all slots start as null.
	 */
	public final Object apply(final int n) {
		// Reading the static field makes sure DownloadedSchemaEntryImpl is initialised.
		final int ignored = DownloadedSchemaEntryImpl.a;
		return new String[n];
	}
}
