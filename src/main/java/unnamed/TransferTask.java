/*
 * Holds a FontReader source, a name, counts of total and read bytes, and a volatile finished flag
 * that other threads see.
 */
package unnamed;

import java.io.IOException;

public class TransferTask {
	public final FontReader source;
	public String name;
	public volatile boolean finished;
	public long bytesTotal;
	public long bytesRead;

	public TransferTask(FontReader source) {
		this.source = source;
	}

	public void transfer(FontReader src, FontDataInput sink) throws IOException {
	}
}
