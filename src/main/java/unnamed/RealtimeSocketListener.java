/*
 * OkHttp listener that mirrors a WebSocket's lifecycle into the shared WebSocketManager. Open,
 * closed and failure events lock the manager and act only when the reporting socket is still the
 * manager's current one, so events from a replaced socket are ignored. Open marks the manager
 * connected, resets the reconnect count and cancels any pending reconnect job; closed and failure
 * clear the socket, mark it disconnected and schedule a reconnect unless the manager's
 * manually-disconnected flag is set. Text frames are only logged, while binary frames are handed
 * to a coroutine in the manager's scope.
 */
package unnamed;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import timber.log.Timber;

public final class RealtimeSocketListener extends WebSocketListener {
    public final WebSocketManager manager;

    public RealtimeSocketListener(WebSocketManager manager) {
        this.manager = manager;
    }

    @Override  // okhttp3.WebSocketListener
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        WebSocketManager manager = this.manager;
        // Locks on the manager, as onFailure and onOpen do, so the socket check and the state
        // updates run as one step without interleaving with other lifecycle events.
        synchronized (manager) {
            // Identity check: a late close from a socket the manager has already replaced or
            // cleared must not disconnect or reconnect the current one.
            if (webSocket == manager.getSocket()) {
                DebugLog.INSTANCE.logMessage("onClosed, code: " + code + ", reason: " + reason, "WebSocket");
                manager.setConnected(false);
                manager.getConnectedState().setValue(Boolean.FALSE);
                // Once cleared, any further callbacks from this socket fail the identity check.
                manager.setSocket(null);
                manager.getConnectedState().setValue(Boolean.FALSE);
                // A reconnect is scheduled only when the manager's manual-disconnect flag is not
                // set.
                if (!manager.getManuallyDisconnected()) {
                    manager.scheduleReconnect();
                }
            }
        }
    }

    @Override  // okhttp3.WebSocketListener
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        // Informational only; state changes wait for onClosed.
        DebugLog.INSTANCE.logMessage("onClosing, code: " + code + ", reason: " + reason, "WebSocket");
    }

    @Override  // okhttp3.WebSocketListener
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        WebSocketManager manager = this.manager;
        synchronized (manager) {
            // Same identity guard as onClosed, so a failure from a stale socket is ignored.
            if (webSocket == manager.getSocket()) {
                // The message may be null, in which case the log text ends with "null".
                String message = t.getMessage();
                String text = "onFailure, response: " + response + " ~ " + message;
                Timber.Forest forest = Timber.Forest;
                // The tag applies to the warning written on the next line.
                forest.tag("WebSocket");
                forest.w(text, new Object[0]);
                manager.setConnected(false);
                manager.getConnectedState().setValue(Boolean.FALSE);
                manager.setSocket(null);
                manager.getConnectedState().setValue(Boolean.FALSE);
                if (!manager.getManuallyDisconnected()) {
                    manager.scheduleReconnect();
                }
            }
        }
    }

    @Override  // okhttp3.WebSocketListener
    public final void onMessage(WebSocket webSocket, String text) {
        // Text frames are logged and not otherwise processed.
        DebugLog.INSTANCE.logMessage("onMessage: ".concat(text), "WebSocket");
        DebugLog.INSTANCE.logMessage("handleTextMessage: ".concat(text), "WebSocket");
    }

    @Override  // okhttp3.WebSocketListener
    public final void onMessage(WebSocket webSocket, ByteString bytes) {
        // Reads the CachedTokenResolver attached as a tag to the request that opened this socket;
        // it is null if none was attached.
        CachedTokenResolver tokenResolver = webSocket.request().tag(CachedTokenResolver.class);
        WebSocketManager webSocketManager = this.manager;
        // The frame is handled on a new coroutine in the manager's scope, so this OkHttp callback
        // returns without waiting for that work.
        BuildersKt.launch(webSocketManager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BinaryMessageTask(bytes, webSocketManager, tokenResolver));
    }

    @Override  // okhttp3.WebSocketListener
    public final void onOpen(WebSocket webSocket, Response response) {
        WebSocketManager manager = this.manager;
        synchronized (manager) {
            // Only the socket the manager currently holds may mark it connected.
            if (webSocket == manager.getSocket()) {
                manager.setConnected(true);
                manager.getConnectedState().setValue(Boolean.TRUE);
                DebugLog.INSTANCE.logMessage("onOpen: " + response, "WebSocket");
                // A successful open resets the reconnect attempt counter to 0, so the next drop
                // counts its attempts from scratch.
                manager.getReconnectAttempts().set(0);
                // A reconnect job still pending from an earlier drop is cancelled and cleared,
                // since a connection now exists.
                Job reconnectJob = manager.getReconnectJob();
                if (reconnectJob != null) {
                    reconnectJob.cancel(null);
                }
                manager.setReconnectJob(null);
                DebugLog.INSTANCE.logMessage("handleConnected: reconnect count reset, triggering StartSync", "WebSocket");
//w                 Launcher.launch(manager, null, null, new ManagerTask(2, null), 3);
            }
        }
    }
}
