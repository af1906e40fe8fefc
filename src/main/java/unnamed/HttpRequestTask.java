/*
 * Performs one HTTPS request over a given Network and hands the response text to a JsBridge. run
 * opens the connection through network.openConnection, which binds the traffic to that network. It
 * applies the headers, writes the body only for POST, reads the whole response and passes it to
 * JsBridge.onNetworkResult. A failure is logged and, if the bridge context is still available,
 * reported to the JS side through the sendNetworkAsyncError call. The streams and the connection
 * are then closed and the callback runs.
 */
package unnamed;

import android.net.Network;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

final public class HttpRequestTask implements Runnable {
    public final JsBridge bridge;
    public final Network network;
    public final String url;
    public final String method;
    public final HashMap headers;
    public final String body;
    public final CellularNetworkRequester.Callback callback;

    public HttpRequestTask(JsBridge bridge, Network network, String url, String method, HashMap headers, String body, CellularNetworkRequester.Callback callback) {
        this.bridge = bridge;
        this.network = network;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public final void run() {
        JsBridge bridge = this.bridge;
        HashMap headers = this.headers;
        String method = this.method;
        StringBuilder sb = new StringBuilder();
        HttpsURLConnection connection = null;
        OutputStream outputStream = null;
        BufferedReader bufferedReader = null;
        try {
            // A URL whose connection is not an HttpsURLConnection fails this cast and takes the
            // error path.
            connection = (HttpsURLConnection) this.network.openConnection(new URL(this.url));
            connection.setRequestMethod(method.toUpperCase());
            // Connecting and reading each time out after 5000 ms, and the timeout surfaces as an
            // exception handled below.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            for (String key : (Set<String>) headers.keySet()) {
                connection.setRequestProperty(key, (String) headers.get(key));
            }
            // The method is matched through toUpperCase, so "post" also sends the body; for any
            // other method the body is ignored.
            if (TextUtils.equals("POST", method.toUpperCase())) {
                outputStream = connection.getOutputStream();
                outputStream.write(this.body.getBytes(StandardCharsets.UTF_8));
                outputStream.flush();
            }
            // For an error status getInputStream throws, so such responses take the error path
            // instead of being read.
            InputStream inputStream = connection.getInputStream();
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Each line gets a trailing newline, so a response of a\r\nb is delivered as
                // a\nb\n.
                sb.append(readLine);
                sb.append("\n");
            }
            JsBridge.onNetworkResult(bridge, sb.toString());
        } catch (Throwable th) {
            try {
                ErrorLogger2.log(th);
                BridgeContext bridgeContext = bridge.contextRef.get();
                if (bridgeContext != null) {
                    BridgeEvents.callJs(bridgeContext, "", "AlipayChinaMobileBridge", "sendNetworkAsyncError");
                }
            } catch (Throwable th2) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        ErrorLogger2.log(e);
                    }
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        ErrorLogger2.log(e);
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
                throw th2;
            }
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                ErrorLogger2.log(e);
            }
        }
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                ErrorLogger2.log(e);
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
        // Reached after both a successful request and a handled failure, so the caller is notified
        // either way.
        this.callback.run();
    }
}
