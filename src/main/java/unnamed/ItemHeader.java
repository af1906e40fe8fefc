/*
 * Describes one item by its kind, optional content type, filename, attachment type, platform and
 * item count, plus a length, and converts it to and from a JSON object. The length is either fixed
 * at construction or computed by a Callable at serialization time through resolveLength. The
 * nested Deserializer rebuilds a header with a fixed length and keeps unrecognised keys in extra,
 * which serialize writes back after the known keys, so unknown fields round-trip.
 */
package unnamed;

import io.sentry.vendor.gson.stream.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

public final class ItemHeader implements JsonWritable {
    public final ContentKind type;
    public final String contentType;
    public final String filename;
    public final String attachmentType;
    public final String platform;
    public final Integer itemCount;
    /**
     * Fixed length; the Callable-based constructor sets it to -1 and relies on lengthProvider
     * instead.
     */
    public final int length;
    public final Callable<Integer> lengthProvider;
    /**
     * Keys the Deserializer did not recognise; null when there were none, and then serialize
     * writes no extra keys.
     */
    public HashMap extra;

    /**
     * Fixed-length constructor used by the Deserializer; unlike the Callable-based one it does not
     * pass type to Validation.checkNotNull.
     */
    public ItemHeader(ContentKind type, int length, String contentType, String filename, String attachmentType, String platform, Integer itemCount) {
        this.type = type;
        this.contentType = contentType;
        this.length = length;
        this.filename = filename;
        this.lengthProvider = null;
        this.attachmentType = attachmentType;
        this.platform = platform;
        this.itemCount = itemCount;
    }
    public ItemHeader(ContentKind type, Callable<Integer> lengthProvider
            , String contentType, String filename, String attachmentType) {
        this(type,lengthProvider,contentType,filename,attachmentType,null,null);
    }

    public ItemHeader() {
        throw null;
    }

    /**
     * Stores length as -1, so resolveLength reports the Callable's value, or -1 when
     * lengthProvider is null or its call fails.
     */
    public ItemHeader(ContentKind type, Callable<Integer> lengthProvider
            , String contentType, String filename, String attachmentType
    ,String platform,Integer itemCount) {
        Validation.checkNotNull(type, "type is required");
        this.type = type;
        this.contentType = contentType;
        this.length = -1;
        this.filename = filename;
        this.lengthProvider = lengthProvider;
        this.attachmentType = attachmentType;
        this.platform = platform;
        this.itemCount = itemCount;
    }

    /**
     * A lengthProvider takes precedence over length, and any Throwable from it, including a null
     * result failing to unbox, yields -1. Example: a provider returning 512 gives 512; one that
     * throws gives -1.
     */
    public final int resolveLength() {
        if (this.lengthProvider != null) {
            try {
                return this.lengthProvider.call().intValue();
            } catch (Throwable e) {
                return -1;
            }
        } else {
            return this.length;
        }
    }

    @Override
    public final void serialize(ValueWriter writer, SerializationContext context) throws IOException {
        // The writer must be an ObjectValueWriter or this cast throws ClassCastException.
        ObjectValueWriter writer1 = (ObjectValueWriter)writer;
        writer1.beginObject();
        if (this.contentType != null) {
            writer1.name("content_type");
            writer1.writeString(this.contentType);
        }

        if (this.filename != null) {
            writer1.name("filename");
            writer1.writeString(this.filename);
        }

        // type and length are always written; every other known key is skipped when null, so
        // readers must treat those as optional.
        writer1.name("type");
        writer1.writeObject(context, this.type);
        if (this.attachmentType != null) {
            writer1.name("attachment_type");
            writer1.writeString(this.attachmentType);
        }

        if (this.platform != null) {
            writer1.name("platform");
            writer1.writeString(this.platform);
        }

        if (this.itemCount != null) {
            writer1.name("item_count");
            writer1.writeInteger(this.itemCount);
        }

        writer1.name("length");
        writer1.writeInt(this.resolveLength());
        if (this.extra != null) {
            // Extra entries follow the known keys, each written under its own key.
            Iterator keys = ((Map)this.extra).keySet().iterator();

            while(keys.hasNext()) {
                String key = (String)keys.next();
                MapFieldWriter.writeMapValue(this.extra, key, writer1, key, context);
            }
        }

        writer1.endObject();
    }

    public static final class Deserializer implements ValueDeserializer {
        @Override
        public final Object deserialize(ValueReader reader, SerializationContext context) throws Exception {
            reader.beginObject();
            Object unknownFields = null;
            ContentKind type = null;
            String contentType = null;
            String filename = null;
            String attachmentType = null;
            String platform = null;
            Integer itemCount = null;
            // An absent length key leaves 0 here, not the -1 used for Callable-based headers.
            int length = 0;

            // Reads name and value pairs until the next token is not a name, which ends the
            // object.
            while(reader.peek() == JsonToken.NAME) {
                String name = reader.nextName();
                // The String.hashCode switch is only a filter; the equals check guards against
                // another name with the same hash, which breaks out to the unknown-field path
                // below.
                switch(name.hashCode()) {
                    case -1966910237:
                        if (name.equals("item_count")) {
                            itemCount = reader.nextIntegerOrNull();
                            continue;
                        }
                        break;
                    case -1106363674:
                        if (name.equals("length")) {
                            length = reader.nextInt();
                            continue;
                        }
                        break;
                    case -734768633:
                        if (name.equals("filename")) {
                            filename = reader.nextStringOrNull();
                            continue;
                        }
                        break;
                    case 3575610:
                        if (name.equals("type")) {
                            type = reader.nextValue(context, new ContentKind.Deserializer());
                            continue;
                        }
                        break;
                    case -672977706:
                        if (name.equals("attachment_type")) {
                            attachmentType = reader.nextStringOrNull();
                            continue;
                        }
                        break;
                    case 831846208:
                        if (name.equals("content_type")) {
                            contentType = reader.nextStringOrNull();
                            continue;
                        }
                        break;
                    case 1874684019:
                        if (name.equals("platform")) {
                            platform = reader.nextStringOrNull();
                            continue;
                        }
                }

                // Any name not consumed by a continue lands here; the map is created lazily, so
                // extra stays null for objects with only known keys.
                if (unknownFields == null) {
                    unknownFields = new HashMap();
                }

                reader.readInto(context, (Map)unknownFields, name);
            }

            // A missing type is logged at ERROR and thrown as IllegalStateException before
            // endObject is called.
            if (type == null) {
                IllegalStateException error = new IllegalStateException("Missing required field \"type\"");
                context.log(LogLevel.ERROR, "Missing required field \"type\"", error);
                throw error;
            } else {
                ItemHeader header = new ItemHeader(type, length, contentType, filename, attachmentType, platform, itemCount);
                header.extra = (HashMap)unknownFields;
                reader.endObject();
                return header;
            }
        }
    }
}
