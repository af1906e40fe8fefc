package unnamed;

public interface ComposeHost {
    void dispose();

    void setContent(Function2<? super Composer, ? super Integer, UnitValue> function2);

    boolean isAttachedToWindow();

    boolean isDisposed();
}
