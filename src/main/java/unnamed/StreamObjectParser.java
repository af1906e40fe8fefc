/*
 * Declares the steps a stream parser must supply. engineInit takes an input stream, engineRead
 * returns one parsed object, and engineReadAll returns a collection; both reads may throw
 * StreamParsingException.
 */
package unnamed;

import java.io.InputStream;
import java.util.Collection;

public abstract class StreamObjectParser {
    public abstract void engineInit(InputStream inputStream);

    public abstract Object engineRead() throws StreamParsingException;

    public abstract Collection engineReadAll() throws StreamParsingException;
}
