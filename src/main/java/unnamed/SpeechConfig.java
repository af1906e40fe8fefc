/*
 * Protobuf-lite message holding speech settings: language, encoding, sample rate, translation
 * target, a speaker flag and a repeated hotwords list. The static setters and clearers change an
 * instance's fields directly. The runtime reaches everything else through dynamicMethod by
 * ordinal, getting schema info, new instances, builders, the default instance and a lazily built
 * parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class SpeechConfig extends GeneratedMessageLite<SpeechConfig, SpeechConfig.Builder> implements ProtoMessageOrBuilder {
    /**
     * Field numbers follow the order of names given to newMessageInfo, with language as 1 and
     * hotwords as 6.
     */
    public static final int ENCODING_FIELD_NUMBER = 2;
    public static final int SAMPLERATE_FIELD_NUMBER = 3;
    public static final int TRANSLATETO_FIELD_NUMBER = 4;
    public static final int ENABLESPEAKER_FIELD_NUMBER = 5;
    public static final int HOTWORDS_FIELD_NUMBER = 6;

    public static final int LANGUAGE_FIELD_NUMBER = 1;
    /**
     * Created once in the static block and registered with GeneratedMessageLite, so lookups by
     * class return this instance.
     */
    private static final SpeechConfig DEFAULT_INSTANCE;
    /**
     * Built on first request and published through a volatile field, so other threads see a fully
     * built parser.
     */
    private static volatile Parser<SpeechConfig> PARSER;
    private String language_;
    private String encoding_;
    private int sampleRate_;
    private String translateTo_;
    private boolean enableSpeaker_;
    private PendingNoteSource.VersionSource<String> hotwords_;

    /**
     * sampleRate_ starts at 0 here, whereas clearSampleRate sets it to 16000.
     */
    public SpeechConfig() {
        language_ = "";
        encoding_ = "";
        translateTo_ = "";
        hotwords_ = (PendingNoteSource.VersionSource<String>) (PendingNoteSource.VersionSource) ProtoArrayList.EMPTY;
    }

    public static SpeechConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SpeechConfig.Builder newBuilder() {
        return (SpeechConfig.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setEnableSpeaker(SpeechConfig speechConfig, boolean enableSpeaker_) {
        speechConfig.enableSpeaker_ = enableSpeaker_;
    }

    public static void setTranslateTo(SpeechConfig speechConfig, String string) {
        // getClass serves as the null check: a null string throws NullPointerException before the
        // field changes; setLanguage does the same.
        string.getClass();
        speechConfig.translateTo_ = string;
    }

    public static void clearEncoding(SpeechConfig speechConfig) {
        speechConfig.encoding_ = "";
    }

    public static void setLanguage(SpeechConfig speechConfig, String language_) {
        language_.getClass();
        speechConfig.language_ = language_;
    }

    public static void clearSampleRate(SpeechConfig speechConfig) {
        speechConfig.sampleRate_ = 16000;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 0 reports the memoized initialized
        // state as 1, 1 sets it and returns null, 2 builds schema info, 3 a new message, 4 a new
        // builder, 5 the default instance and 6 the parser.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "language_", "encoding_", "sampleRate_", "translateTo_", "enableSpeaker_", "hotwords_"});
            case 3:
                return new SpeechConfig();
            case 4:
                return new SpeechConfig.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SpeechConfig> parser = PARSER;
                // The first read without the lock is the fast path; the second read under the
                // class lock keeps two threads from each creating a parser.
                if (parser == null) {
                    synchronized (SpeechConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other ordinal is reported through MethodErrors.unsupported, and null is
                // returned only if that call returns.
                MethodErrors.unsupported();
                return null;
        }
    }

    static {
        // This must run before any builder or parser is used, since newBuilder, Builder and the
        // parser all start from DEFAULT_INSTANCE.
        SpeechConfig instance = new SpeechConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SpeechConfig.class, instance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SpeechConfig, SpeechConfig.Builder> {
        public Builder() {
            // Every builder starts from the shared default instance.
            super(SpeechConfig.getDefaultInstance());
        }
    }
}
