package unnamed;

import kotlin.jvm.functions.Function0;

public final class MimeTypesProvider implements Function0 {
    @Override
    public final Object invoke() {
        String[] extraMimeTypes = MediaSelector.extraMimeTypes;
        return EmptyParams.INSTANCE;
    }
}
