/*
 * Wraps a CodedOutput and shares a HolderDefaults built at class load.
 */
package unnamed;

public final class DefaultInstanceHolder extends CodedOutputHolder {
    public static final HolderDefaults DEFAULT_INSTANCE = new HolderDefaults();

    public DefaultInstanceHolder(CodedOutput output) {
        super(output);
    }
}
