/*
 * Pairs an atomic closed flag, starting false, with an atomic counter starting at zero; both
 * constructors set the same initial state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class RefCountedFlag {

	public static final DefaultStateFactory2 EMPTY = new DefaultStateFactory2();
	public final AtomicBoolean closed = new AtomicBoolean();
	public final AtomicInteger refCount = new AtomicInteger();

	public RefCountedFlag(int ignored) {
	}

	public RefCountedFlag() {
	}
}
