package unnamed;

public final class DragAmountForwarder implements pbh {

    public final DownloadListener listener;

    public DragAmountForwarder(DownloadListener listener) {
        this.listener = listener;
    }

    @Override public Object invoke(Object a, Object b) {
        long dragAmount = ((smo) b).packedValue;
        DownloadListener onProgressCallback = this.listener;
        onProgressCallback.onProgress(dragAmount);
        return UnitValue.UNIT;
    }
}
