/*
 * Creates a new ScannerDisposable on each call from the same four captured objects and ignores the
 * argument. Every disposable this factory creates holds the same AtomicBoolean instance, so they
 * all see one shared flag value.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;

public final class ConnectionTaskFactory implements Function1 {
    public final AtomicBoolean flag;
    public final ScanController controller;
    public final BarcodeScanner2 scanner;
    public final ExecutorService executor;

    public ConnectionTaskFactory(AtomicBoolean atomicBoolean, ScanController scanController, BarcodeScanner2 barcodeScanner2, ExecutorService executorService) {
        this.flag = atomicBoolean;
        this.controller = scanController;
        this.scanner = barcodeScanner2;
        this.executor = executorService;
    }

    @Override
    public final Object invoke(Object obj) {
        return new ScannerDisposable(this.flag, this.controller, this.scanner, this.executor);
    }
}
