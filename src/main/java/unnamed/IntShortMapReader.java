/*
 * After a header and one short are skipped, the stream holds an int count followed by that many
 * int key and short value pairs, which are loaded into valueMap.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

/** Reads a table of int keys mapped to short values. */
public final class IntShortMapReader extends TransferTask {
  public IntShortMapReader(FontReader reader) {
    super(reader);
  }

  public ConcurrentHashMap valueMap;

  @Override
  public void transfer(FontReader reader, FontDataInput fontData) throws IOException {
    fontData.readHeader();
    fontData.readShort();
    int count = fontData.readInt();
    // Values are stored boxed as Integer, not Short, so readers must cast to Integer. A short such
    // as -1 stays -1 after widening.
    valueMap = new ConcurrentHashMap(count);
    for (int i = 0; i < count; i++) {
      int intValue = fontData.readInt();
      short shortValue = fontData.readShort();
      valueMap.put(Integer.valueOf(intValue), Integer.valueOf(shortValue));
    }
    // finished is set only after every pair has been read. An IOException partway through leaves
    // it unset and valueMap only partly filled.
    finished = true;
  }
}
