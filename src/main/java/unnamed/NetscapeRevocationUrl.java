package unnamed;

public final class NetscapeRevocationUrl extends BaseExtension {
    /**
     * Stores the URL-encoded value of the given extension.
     */
    public NetscapeRevocationUrl(BaseExtension extension) {
        super(UrlEncoder.encode(extension.value));

    }
    @Override
    public final String toString() {
        return "NetscapeRevocationURL: ".concat(value);
    }

}
