package unnamed;

public final class MimeTypesProvider implements ThunkCallback {
    @Override
    public final Object invoke() {
        String[] extraMimeTypes = MediaSelector.extraMimeTypes;
        return EmptyParams.INSTANCE;
    }
}
