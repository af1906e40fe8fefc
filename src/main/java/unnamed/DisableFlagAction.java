package unnamed;

public final class DisableFlagAction implements bbh {

    public final ImageScope scope;

    @Override
    public final Object invoke(Object failedHttpStatus) {
        ((DeviceState) failedHttpStatus).getClass();
        this.scope.setAllSelected(false);
        return jvx.a;
    }

    public DisableFlagAction(ImageScope image) {
        this.scope = image;
    }
}
