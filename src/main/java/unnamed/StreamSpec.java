/*
 * Abstract stream description with six accessors, among them a Size, an Integer Range and a
 * boolean, plus a shared zero-to-zero Range constant.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

public abstract class StreamSpec {
    public static final Range<Integer> a = new Range<>(0, 0);

    public abstract t1d c();

    public abstract Range<Integer> b();

    public abstract iu2.a f();

    public abstract boolean e();

    public abstract lbf a();

    public abstract Size d();

    public abstract static class a {
    }
}
