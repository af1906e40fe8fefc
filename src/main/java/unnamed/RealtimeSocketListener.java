package unnamed;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

import timber.log.Timber;

/**
 * Routes OkHttp socket callbacks to the manager; every state change happens while holding the
 * manager's lock.
 */
public final class RealtimeSocketListener extends WebSocketListener {
    public final WebSocketManager manager;

    public RealtimeSocketListener(WebSocketManager manager) {
        this.manager = manager;
    }

    /**
     * Closed callback. Only the manager's current socket counts, so a late callback from a
     * replaced socket cannot reset the newer connection.
     */
    @Override  // okhttp3.WebSocketListener
    public final void a(RealWebSocket webSocket, int code, String reason) {
        WebSocketManager manager = this.manager;
        synchronized (manager) {
            if (webSocket == manager.socket) {
                DebugLog.logMessage("onClosed, code: " + code + ", reason: " + reason, "WebSocket");
                manager.connected = false;
                manager.connectionState.updateState(null, Boolean.FALSE);
                // The socket is cleared before any reconnect is scheduled, so the retry starts
                // with no socket set.
                manager.socket = null;
                manager.connectionState.updateState(null, Boolean.FALSE);
                // Once the manager is stopped, no reconnect is scheduled.
                if (!manager.stopped) {
                    manager.scheduleReconnect();
                }
            }
        }
    }

    /**
     * Closing only logs; connection state is reset only when the closed or failure callback
     * arrives.
     */
    @Override  // okhttp3.WebSocketListener
    public final void b(RealWebSocket webSocket, int code, String reason) {
        DebugLog.logMessage("onClosing, code: " + code + ", reason: " + reason, "WebSocket");
    }

    /**
     * Failure takes the same reset and reconnect path as close, and only for the current socket.
     */
    @Override  // okhttp3.WebSocketListener
    public final void onFailure(RealWebSocket webSocket, Exception t, Response response) {
        WebSocketManager manager = this.manager;
        synchronized (manager) {
            if (webSocket == manager.socket) {
                String message = t.getMessage();
                String text = "onFailure, response: " + response + " ~ " + message;
                Timber.Forest forest = Timber.Forest;
                forest.tag("WebSocket");
                forest.h(text);
                manager.connected = false;
                manager.connectionState.updateState(null, Boolean.FALSE);
                manager.socket = null;
                manager.connectionState.updateState(null, Boolean.FALSE);
                if (!manager.stopped) {
                    manager.scheduleReconnect();
                }
            }
        }
    }

    /**
     * Text frames are only logged here.
     */
    @Override  // okhttp3.WebSocketListener
    public final void onMessage(String text, RealWebSocket webSocket) {
        DebugLog.logMessage("onMessage: ".concat(text), "WebSocket");
        DebugLog.logMessage("handleTextMessage: ".concat(text), "WebSocket");
    }

    /**
     * Binary frames are handled in a launched task, with the token resolver looked up by class
     * from the socket.
     */
    @Override  // okhttp3.WebSocketListener
    public final void e(RealWebSocket webSocket, MessageBytes bytes) {
        CachedTokenResolver tokenResolver = CachedTokenResolver.class.cast(webSocket.a_4.e.get(CachedTokenResolver.class));
        WebSocketManager webSocketManager = this.manager;
        Launcher.launch(webSocketManager, null, null, new BinaryMessageTask(bytes, webSocketManager, tokenResolver, null), 3);
    }

    /**
     * A successful open resets the retry count and cancels any pending reconnect job before sync
     * starts.
     */
    @Override  // okhttp3.WebSocketListener
    public final void onOpen(WebSocket webSocket, Response response) {
        WebSocketManager manager = this.manager;
        synchronized (manager) {
            if (webSocket == manager.socket) {
                manager.connected = true;
                manager.connectionState.updateState(null, Boolean.TRUE);
                DebugLog.logMessage("onOpen: " + response, "WebSocket");
                manager.reconnectCount.set(0);
                CancellableTask reconnectJob = manager.reconnectJob;
                if (reconnectJob != null) {
                    reconnectJob.cancel(null);
                }
                // Cleared unconditionally so no job reference is left behind after a successful
                // open.
                manager.reconnectJob = null;
                DebugLog.logMessage("handleConnected: reconnect count reset, triggering StartSync", "WebSocket");
                Launcher.launch(manager, null, null, new ManagerTask(2, null), 3);
            }
        }
    }
}
