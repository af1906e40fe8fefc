/*
 * Copies bytes from the source to the output without changing them and then flushes the output.
 * This is done by both copy and finish. copy also wraps the given copy state in a ClientHolder2
 * for its caller.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopier extends CopyCodec {
    @Override
    public final ClientHolder2 copy(InputStream inputStream, OutputStream outputStream, CopyState copyState, int flags) throws IOException {
        AppUtils.copyStream(inputStream, outputStream);
        outputStream.flush();
        return new ClientHolder2(copyState);
    }

    @Override
    public final void finish(SourceStream sourceStream, OutputStream outputStream, CopyParams copyParams) throws IOException {
        AppUtils.copyStream(sourceStream, outputStream);
        outputStream.flush();
    }
}
