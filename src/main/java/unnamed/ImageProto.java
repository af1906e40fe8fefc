/*
 * Lite protobuf message holding optional image metadata, a header and a payload as byte strings,
 * and an int version. Static setters mutate an instance in place. setMetadata also raises bit 1 of
 * the presence word, while the header and payload setters only reject null. dynamicMethod answers
 * the runtime's generic requests (new instance, builder, schema info, default instance, parser,
 * initialization state) by switching on a mapped ordinal. The parser is created lazily and cached.
 */
package unnamed;

import java.util.Objects;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

// Field names stay as they are: the message schema reads them reflectively.
public final class ImageProto
extends GeneratedMessageLite<ImageProto, ImageProto.Builder>
implements MessageContract {
    /**
     * The field is volatile so that the double-checked read in dynamicMethod sees a fully built
     * parser once another thread has published it under the class lock.
     */
    private static volatile Parser<ImageProto> zzd;
    /**
     * Shared default instance: it is registered in the static block, serves as the builder's
     * starting point, and is the template for parseFrom.
     */
    private static final ImageProto zzc = new ImageProto();
    /**
     * Presence bits; the value 1 records that metadata has been set.
     */
    private int zze;
    private int zzf;
    private ImageMetadata zzg;
    private ByteString2 zzh;
    /**
     * The chained assignment starts both the header and the payload at ByteString2.EMPTY.
     */
    private ByteString2 zzi = zzh = ByteString2.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(ImageProto.class, zzc);
    }

    public static void setMetadata(ImageProto imageProto, ImageMetadata metadata) {
        imageProto.zzg = metadata;
        imageProto.zze |= 1;
    }

    public static void setPayload(ImageProto imageProto, ByteString2 payload) {
        Objects.requireNonNull(payload);
        // Unlike setMetadata, this setter leaves the presence bits untouched.
        imageProto.zzi = payload;
    }

    public static ImageProto.Builder newBuilder() {
        return (ImageProto.Builder)zzc.createBuilder();
    }

    public static ImageProto getDefaultInstance() {
        return zzc;
    }

    public static ImageProto getInstance() {
        return zzc;
    }

    public static Parser<ImageProto> parser() {
        return (Parser)zzc.getParserForType();
    }

    public static ImageProto parseFrom(ByteString2 byteString, ExtensionRegistryLite extensionRegistry) throws ProtoFormatException {
        return GeneratedMessageLite.parseFrom(zzc, byteString, extensionRegistry);
    }

    public static void clearVersion(ImageProto imageProto) {
        imageProto.zzf = 0;
    }

    public static void setHeader(ImageProto imageProto, ByteString2 header) {
        Objects.requireNonNull(header);
        imageProto.zzh = header;
    }

    public final ImageMetadata getMetadata() {
        ImageMetadata metadata = this.zzg;
        // Unset metadata reads as the default instance, so callers get a value even before
        // setMetadata is called.
        return metadata == null ? ImageMetadata.defaultInstance() : metadata;
    }

    public final ByteString2 getHeader() {
        return this.zzh;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        int method = methodToInvoke.ordinal() + 1;
        // Subtracting one undoes the +1 above, so the table is indexed by the raw ordinal. The
        // case numbers come from that table, not from the enum order.
        switch (ProtoKindMapping.ordinalMapping[method - 1]) {
            case 1: {
                return new ImageProto();
            }
            case 2: {
                return new ImageProto.Builder();
            }
            case 3: {
                Object[] objects = new Object[]{"", "", "", "", ""};
                ImageProto defaultInstance = ImageProto.zzc;
                return newMessageInfo(defaultInstance, "", objects);
            }
            case 4: {
                return ImageProto.zzc;
            }
            case 5: {
                Parser<ImageProto> parser = ImageProto.zzd;
                if (parser == null) {
                    Parser created;
                    // The second check under the class lock stops two racing threads from each
                    // installing their own parser.
                    synchronized (ImageProto.class) {
                        created = ImageProto.zzd;
                        if (created == null) {
                            created = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            ImageProto.zzd = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            case 6: {
                return (byte)1;
            }
            default:
                // throw null raises a NullPointerException for any mapped value outside cases 1 to
                // 6.
                throw null;
        }
    }

    public final ByteString2 getPayload() {
        return this.zzi;
    }

    public final int getVersion() {
        return this.zzf;
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<ImageProto, ImageProto.Builder> {
        public Builder() {
            super(ImageProto.getDefaultInstance());
        }
    }
}
