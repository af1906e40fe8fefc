package unnamed;

import java.io.File;
import java.nio.charset.Charset;

/**
 * DEFAULT_CHARSET is the same instance as UTF_8, not a separate lookup.
 */
public final class FileCharsets {

    /**
     * The system file separator string.
     */
    public static final String FILE_SEPARATOR = File.separator;

    /**
     * The UTF-8 character set.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The charset used by default, which is UTF-8.
     */
    public static final Charset DEFAULT_CHARSET = FileCharsets.UTF_8;
}
