package unnamed;

public final class LinkedContextWrapper extends BaseContextWrapper implements z710 {
    public LinkedContextWrapper(l510 source) {
        super(source);
    }
}
