/*
 * Reads vertical metrics: an advance height and a top side bearing for each metric counted in the
 * header table. It then reads vertical origins while bytes remain before bytesTotal, and marks the
 * task finished.
 */
package unnamed;

import java.io.IOException;

public final class VerticalHeaderTable extends TransferTask {
	public int[] advanceHeights;
	public int numberOfVMetrics;
	public short[] topSideBearings;
	public short[] verticalOrigins;

	@Override
	public final void transfer(FontReader reader, FontDataInput input) throws IOException {
		HeaderTable headerTable = (HeaderTable) reader.getTable("");
		// Without the header table, nothing is read and finished is not set here.
		if (headerTable == null) {
			Cancellations.log("Could not get vhea table");
			return;
		}
		this.numberOfVMetrics = headerTable.numberOfVMetrics;
		int length = reader.getLength();
		this.advanceHeights = new int[this.numberOfVMetrics];
		this.topSideBearings = new short[this.numberOfVMetrics];
		int bytes = 0;
		for (int i = 0; i < this.numberOfVMetrics; i++) {
			this.advanceHeights[i] = input.readInt();
			this.topSideBearings[i] = input.readShort();
			bytes += 4;
		}
		if (bytes < this.bytesTotal) {
			int count = length - this.numberOfVMetrics;
			// A negative remainder falls back to length itself; with length 10 and 3 metrics, 7
			// origins are allocated.
			if (count < 0) {
				count = length;
			}
			this.verticalOrigins = new short[count];
			for (int index = 0; index < count; index++) {
				if (bytes < this.bytesTotal) {
					this.verticalOrigins[index] = input.readShort();
					bytes += 2;
				}
			}
		}
		this.finished = true;
	}

	public VerticalHeaderTable(FontReader reader) {
		super(reader);
	}
}
