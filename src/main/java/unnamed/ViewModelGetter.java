package unnamed;

public final class ViewModelGetter implements ThunkCallback {
    public final ImageInterceptorChain owner;

    public ViewModelGetter(ImageInterceptorChain owner) {
        this.owner = owner;
    }

    public final Object invoke() {
        // Reads the owner activity's view model each time it is invoked.
        return (ViewModelHolder) this.owner.activity.lazyViewModel.getValue();
    }
}
