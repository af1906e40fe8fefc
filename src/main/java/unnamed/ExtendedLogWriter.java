/*
 * Overrides B so that, when filePath.c() is non-null, e is called with it before c.B opens the
 * path with the same append flag.
 */
package unnamed;

import java.io.IOException;

public final class ExtendedLogWriter extends x6h {
    public ExtendedLogWriter(log writer) {
        super(writer);
    }

    // Creates the parent directory before opening the sink
    @Override
    public final kuu B(vap filePath, boolean append) throws IOException {
        vap parent = filePath.c();
        // A path whose c() is null skips e and goes straight to c.B.
        if (parent != null)
            e(parent);

        return c.B(filePath, append);
    }
}
