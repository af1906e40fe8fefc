package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultCodecThunk implements Function0 {

    /**
     * Always returns ybe.a; only the initialization side effect of the read matters.
     */
    @Override
    public final Object invoke() {
        // Reading the field makes sure the default codecs are initialized
        CachedValueFactory codec = DefaultCodecs.defaultCodec;
        return ybe.a;
    }
}
