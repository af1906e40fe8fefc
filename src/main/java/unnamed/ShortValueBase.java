/*
 * Base value holder that widens a short into an int field and returns it from f. Its resolve step
 * does no work.
 */
package unnamed;

import java.io.IOException;

public abstract class ShortValueBase implements Resolvable {
    public final int value;

    @Override
    public void resolve() {
    }

    @Override
    public int f() {
        return this.value;
    }

    public ShortValueBase(short value) throws IOException {
        this.value = value;
    }
}
