/*
 * Singleton r4s subtype with fixed answers: c() returns 1, f() returns a single space, and b()
 * returns null rather than a map.
 */
package unnamed;

import java.util.Map;
import java.util.function.Supplier;

public final class DefaultSymbol extends r4s {
    public static final DefaultSymbol longCode = new DefaultSymbol();

	@Override
	public final int c() {
		return 1;
	}

	@Override
	public final String f() {
		return " ";
	}

    @Override
    public final Map<String, Supplier<?>> b() {
        return null;
    }
}
