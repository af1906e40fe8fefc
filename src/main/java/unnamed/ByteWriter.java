/*
 * Task source that reports a size and options and can write itself to an OutputTarget.
 */
package unnamed;

import java.io.IOException;

public interface ByteWriter
extends TaskSource {
    public int size();

    public OutputFormat.Options getOptions();

    public void writeTo(OutputTarget target) throws IOException;
}
