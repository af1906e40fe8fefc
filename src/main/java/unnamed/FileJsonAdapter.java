/*
 * Parses one JSON object into a FileEntry, reading only the two known keys and skipping any
 * others; a repeated key keeps its last value. A null value is reported and yields null at once.
 * Keys that are still absent at the end are collected into one failure message.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;

/* Reads a {"filename", "contents"} object; contents are Base64 encoded. */
public final class FileJsonAdapter implements JsonTransform.ObjectReader {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                    continue;
                }
                contents = Base64.decode(jsonReader.nextString(), 2);
                if (contents != null) {
                    continue;
                }
                ErrorReporter2.reportNull("Null contents");
                return null;
            }
            filename = jsonReader.nextString();
            if (filename == null) {
                ErrorReporter2.reportNull("Null filename");
                return null;
            }
        }
        // The object is closed before validation, so the reader is past it even when a required
        // key was missing.
        jsonReader.endObject();
        if (filename != null && contents != null) {
            return new FileEntry(filename, contents);
        }
        // Each missing key adds its name with a leading space; with both absent the text is "
        // filename contents".
        StringBuilder sb = new StringBuilder();
        if (filename == null) {
            sb.append(" filename");
        }
        if (contents == null) {
            sb.append(" contents");
        }
        CoroutineErrors.fail(TextUtil.withPrefix(sb, "Missing required properties:"));
        return null;
    }
}
