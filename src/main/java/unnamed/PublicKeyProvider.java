/*
 * Reads the stored public_key preference through the config manager for the holder's context.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PublicKeyProvider implements Function0 {

    public final ApiClientHolder2 contextHolder;

    public PublicKeyProvider(ApiClientHolder2 fragment) {
        this.contextHolder = fragment;
    }

    @Override
    public final Object invoke() {
        String string = ConfigManager.Companion.get(this.contextHolder.context).prefs.getString("public_key", "");
        // The null check keeps the result non-null; an unset key also yields "" through the
        // default.
        return string == null ? "" : string;
    }
}
