/*
 * Implements VersionInfo by reading three string values from one FlagSource, each looked up by its
 * own fixed key. Every getter calls get on its value each time rather than caching the result.
 */
package unnamed;

public final class FeatureFlags implements VersionInfo {
    @Deprecated
    public static final StringLookupValue firstFlag;
    @Deprecated
    public static final StringLookupValue secondFlag;
    @Deprecated
    public static final StringLookupValue thirdFlag;

    static {
        // All three lookups share the source held by FlagDefaults.instance, which is read once
        // when the class initializes.
        FlagSource flagSource = FlagDefaults.instance.source;
        firstFlag = new StringLookupValue("45761323", flagSource, "");
        secondFlag = new StringLookupValue("45762029", flagSource, "");
        thirdFlag = new StringLookupValue("45762030", flagSource, "");
    }


    @Override
    public final String getAppId() {
        return (String) firstFlag.get();
    }

    @Override
    public final String getVersionName() {
        return (String) secondFlag.get();
    }

    @Override
    public final String getLocale() {
        return (String) thirdFlag.get();
    }
}
