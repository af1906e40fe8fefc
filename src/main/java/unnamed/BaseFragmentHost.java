/*
 * Subclasses supply the host activity, inflater, dump output and a ready hook. The constructor
 * fills the shared fields and stores the same host in both host and hostAlias.
 */
package unnamed;

import android.os.Handler;
import android.view.LayoutInflater;

import java.io.PrintWriter;

/**
 * Base host holding the host reference, a Handler and a callbacks registry.
 */
public abstract class BaseFragmentHost<H> extends FragmentBase {
    public final HostActivity host;
    public final HostActivity hostAlias;
    public final Handler handler;
    public final AppFragmentManager callbacks;

    public BaseFragmentHost(HostActivity host) {
        super();
        // Handler() with no arguments attaches to the constructing thread's Looper, so the host
        // must be built on a thread that has one.
        Handler handler = new Handler();
        this.host = host;
        this.hostAlias = host;
        this.handler = handler;
        this.callbacks = new AppFragmentManager();
    }

    public abstract HostActivity getHost();

    public abstract LayoutInflater getLayoutInflater();

    public abstract void dump(PrintWriter writer, String[] args);

    public abstract void onHostReady();
}
