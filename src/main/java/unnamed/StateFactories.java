/*
 * Holds three ComposableFunction singletons, built once when the class initialises and shared by
 * all callers. Each wraps a fresh invoker with its own fixed key and the flag false.
 */
package unnamed;

public final class StateFactories {
    public static final ComposableFunction layoutNodeContent;
    public static final ComposableFunction content;
    public static final ComposableFunction confirmDialog;

    static {
        LayoutNodeContent2 layoutNodeContent2 = new LayoutNodeContent2();
        layoutNodeContent = new ComposableFunction(992802550, layoutNodeContent2, false);
        ContentInvoker contentInvoker = new ContentInvoker();
        content = new ComposableFunction(-688293054, contentInvoker, false);
        ConfirmDialogInvoker confirmDialogInvoker = new ConfirmDialogInvoker();
        confirmDialog = new ComposableFunction(-891506822, confirmDialogInvoker, false);
    }
}
