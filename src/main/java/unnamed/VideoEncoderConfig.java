/*
 * Abstract encoder configuration whose subclasses supply five int values, a j9y value and a Size.
 * Factory a() returns a wu2.a builder preset with b set to -1, h set to 1, a fixed e value and f
 * taken from j9y.a. When j9y.a is null it calls fz2.c and returns null instead of a builder.
 */
package unnamed;

import android.util.Size;

public abstract class VideoEncoderConfig {

    public static wu2.a a() {
        wu2.a builder = new wu2.a();
        builder.b = -1;
        builder.h = 1;
        builder.e = 2130708361;
        xu2 dataSpace = j9y.a;
        if (dataSpace != null) {
            builder.f = dataSpace;
            return builder;
        } else {
            fz2.c("Null dataSpace");
            return null;
        }
    }

    public abstract int b();

    public abstract int c();

    public abstract j9y d();

    public abstract int e();

    public abstract int f();

    public abstract int g();

    public abstract Size h();

    public static abstract class a {
    }
}
