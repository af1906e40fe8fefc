package unnamed;

// Runs the action under the holder's lock, then clears the holder's input if it is still this value.
public final class SynchronizedInvoker implements ThunkCallback {

    public final LazyValueHolder holder;

    public final AudioRecordReleaser action;

    public final Object value;

    public final ErrorEvent event;

    public SynchronizedInvoker(LazyValueHolder lazyValueHolder, AudioRecordReleaser releaser, Object obj, ErrorEvent environment) {
        this.holder = lazyValueHolder;
        this.action = releaser;
        this.value = obj;
        this.event = environment;
    }

    @Override
    public final Object invoke() {
        LazyValueHolder lazyValueHolder = this.holder;
        AudioRecordReleaser unpackNatively = this.action;
        Object obj = this.value;
        ErrorEvent env = this.event;
        try {
            Object lazyValueHolderLock = lazyValueHolder.lock;
            synchronized (lazyValueHolderLock) {
                unpackNatively.invoke(obj, env);
                UnitValue unitValue = UnitValue.UNIT;
            }
            return UnitValue.UNIT;
        } finally {
            Object lazyValueHolderLock = lazyValueHolder.lock;
            synchronized (lazyValueHolderLock) {
                if (lazyValueHolder.input == obj) {
                    lazyValueHolder.input = null;
                }
                UnitValue unitValue2 = UnitValue.UNIT;
            }
        }
    }
}
