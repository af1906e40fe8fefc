/*
 * Value holding the wait, in milliseconds, that a log response asks for before the next request.
 * It is parsed from a JSON object and compared by that number alone.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long j) {
        this.nextRequestWaitMillis = j;
    }

    /**
     * Reads only the top-level object, skipping other fields until it reaches
     * nextRequestWaitMillis. The value may be a number or a numeric string: "5000" and 5000 both
     * give 5000. It returns at the first match and throws IOException if the object ends without
     * one. The reader, and the BufferedReader beneath it, is closed either way.
     */
    public static LogResponse parse(BufferedReader bufferedReader) throws IOException {
        JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new LogResponse(Long.parseLong(jsonReader.nextString()));
                    }
                    return new LogResponse(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogResponse) {
            return this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the 64-bit value into 32 bits as Long.hashCode does, then XORs it with 1000003, so
        // equal values always hash alike.
        return (int) (1000003 ^ (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendWithSuffix(this.nextRequestWaitMillis, "}", new StringBuilder("LogResponse{nextRequestWaitMillis="));
    }
}
