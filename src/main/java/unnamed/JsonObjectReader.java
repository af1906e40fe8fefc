/*
 * Contract for reading JSON token by token, as Closeable so a reader can be closed when reading
 * ends. It offers structural calls (beginArray, endArray, endObject), name and scalar reads, peek
 * for the kind of the next token, and typed reads that take a TypeToken; the map, list and
 * nextValue reads also take a TypeAdapter.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public interface JsonObjectReader extends Closeable {
    void beginArray() throws IOException;

    void beginNull() throws IOException;

    void endArray() throws IOException;

    void endObject() throws IOException;

    String nextName() throws IOException;

    String nextString() throws IOException;

    String nextStringOrNull() throws IOException;

    io.sentry.vendor.gson.stream.b peek() throws IOException;

    void setLenient(boolean lenient);

    void skipValue() throws IOException;

    Boolean nextBooleanOrNull() throws IOException;

    Double nextDoubleOrNull() throws IOException;

    Float nextFloatOrNull() throws IOException;

    Integer nextIntegerOrNull() throws IOException;

    Long nextLongOrNull() throws IOException;

    Object nextObjectOrNull() throws IOException;

    boolean hasNext() throws IOException;

    double nextDouble() throws IOException;

    float nextFloat() throws IOException;

    int nextInt() throws IOException;

    long nextLong() throws IOException;

    Date nextDate(TypeToken typeToken) throws IOException;

    TimeZone nextTimeZoneOrNull(TypeToken typeToken) throws IOException;

    HashMap nextMapOrNull(TypeToken typeToken, TypeAdapter adapter) throws IOException;

    ArrayList nextListOrNull(TypeToken typeToken, TypeAdapter adapter) throws IOException;

    /**
     * nextInto and nextValue differ from the other reads in what they throw: nextInto declares no
     * checked exception, while nextValue declares Exception, so its callers must handle more than
     * IOException.
     */
    void nextInto(TypeToken typeToken, AbstractMap map, String str);

    <T> T nextValue(TypeToken typeToken, TypeAdapter<T> adapter) throws Exception;
}
