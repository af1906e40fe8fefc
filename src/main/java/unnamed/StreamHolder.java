/*
 * Holds the stream chosen by StreamSelector.first from a list. When that stream is a
 * FileOutputStreamWithFile, it is stored as bufferedOutput and element 0 of the list is stored as
 * output. Otherwise both fields keep their earlier values.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public final class StreamHolder {
    public OutputStream output;
    public FileOutputStreamWithFile bufferedOutput;

    public final void setStreams(ArrayList<OutputStream> outputs) throws IOException {
        OutputStream selected = (OutputStream) StreamSelector.first(outputs);
        if (selected instanceof FileOutputStreamWithFile) {
            bufferedOutput = (FileOutputStreamWithFile) selected;
            output = outputs.get(0);
        }
    }
}
