package unnamed;

import java.io.InputStream;
import java.util.Collection;

/**
 * Subclasses receive an InputStream through engineInit. They produce one object through engineRead
 * or a collection through engineReadAll, and either read may throw bgv.
 */
public abstract class StreamParserSpi {
    public abstract void engineInit(InputStream inputStream);

    public abstract Object engineRead() throws bgv;

    public abstract Collection engineReadAll() throws bgv;
}
