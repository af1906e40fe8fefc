/*
 * Reads and writes an envelope header as one JSON object. The object holds optional event_id, sdk,
 * trace and sent_at keys plus any other keys. serialize writes only the fields that are set and
 * then each entry of extra. Deserializer accepts keys in any order and collects unknown ones into
 * extra, so a header that is read and written again keeps them.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class EventHeader implements JsonWritable {
    /**
     * sentAt and extra are mutable and set after construction; while either is null its key is
     * left out of the output.
     */
    public Date sentAt;
    public HashMap extra;
    public final io.sentry.protocol.u eventId;
    public final io.sentry.protocol.s sdkInfo;
    public final TraceHeader trace;

    /**
     * Default header with a freshly constructed eventId and no sdk or trace.
     */
    public EventHeader() {
        this(new io.sentry.protocol.u(), null, null);
    }

    public EventHeader(io.sentry.protocol.u uVar, io.sentry.protocol.s sVar, TraceHeader traceHeader) {
        this.eventId = uVar;
        this.sdkInfo = sVar;
        this.trace = traceHeader;
    }

    @Override
    public final void serialize(JsonOutput objectWriter, LogHandler logger) throws IOException {
        JsonOutputWriter jsonObjectWriter = (JsonOutputWriter) objectWriter;
        jsonObjectWriter.beginObject();
        io.sentry.protocol.u uVar = this.eventId;
        if (uVar != null) {
            jsonObjectWriter.name("event_id");
            jsonObjectWriter.value(logger, uVar);
        }
        io.sentry.protocol.s sVar = this.sdkInfo;
        if (sVar != null) {
            jsonObjectWriter.name("sdk");
            jsonObjectWriter.value(logger, sVar);
        }
        TraceHeader traceHeader = this.trace;
        if (traceHeader != null) {
            jsonObjectWriter.name("trace");
            jsonObjectWriter.value(logger, traceHeader);
        }
        if (this.sentAt != null) {
            jsonObjectWriter.name("sent_at");
            // The date is written as the value TimeFormats.toTimestamp makes from its epoch
            // milliseconds.
            jsonObjectWriter.value(logger, TimeFormats.toTimestamp(this.sentAt.getTime()));
        }
        Map map = this.extra;
        if (map != null) {
            // Extra entries follow the known fields in the map's iteration order, which a HashMap
            // does not fix.
            for (String str : (Set<String>) map.keySet()) {
                MapFieldWriter.writeMapValue(this.extra, str, jsonObjectWriter, str, logger);
            }
        }
        jsonObjectWriter.endObject();
    }

    public static final class Deserializer implements JsonValueReader {
        @Override
        public final Object deserialize(JsonInput reader, LogHandler logger) throws Exception {
            reader.beginObject();
            io.sentry.protocol.u eventId = null;
            io.sentry.protocol.s sdk = null;
            TraceHeader trace = null;
            Date date = null;
            HashMap map = null;
            // Reads name/value pairs until the next token is no longer a name. A repeated key
            // keeps its last value, and map stays null when every key is a known one.
            while (reader.peek() == io.sentry.vendor.gson.stream.b.NAME) {
                String name = reader.nextName();
                switch (name) {
                    case "sdk":
                        sdk = reader.nextOrNull(logger, new io.sentry.protocol.s.a());
                        continue;
                    case "trace":
                        trace = reader.nextOrNull(logger, new TraceHeader.Deserializer());
                        continue;
                    case "event_id":
                        eventId = reader.nextOrNull(logger, new io.sentry.protocol.u.a());
                        continue;
                    case "sent_at":
                        date = reader.nextDateOrNull(logger);
                        continue;
                    default:
                        // Unknown keys are kept so they can be written back out
                        if (map == null) {
                            map = new HashMap<>();
                        }
                        reader.nextUnknown(logger, map, name);
                        continue;
                }
            }
            // sentAt and extra are assigned directly on the new header because the constructor
            // takes only the three final fields.
            EventHeader header = new EventHeader(eventId, sdk, trace);
            header.sentAt = date;
            header.extra = map;
            reader.endObject();
            return header;
        }
    }
}
