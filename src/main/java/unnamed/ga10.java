/*
 * Sends a JSON request over HttpURLConnection and reports the result to a ba10 callback. a()
 * serializes the value with zza(), sets fixed-length streaming, a JSON content type and 10-second
 * connect and 60-second read timeouts, lets the configurator adjust the connection, writes the
 * body, then hands off to b(). b() reads the reply from the input stream for 2xx codes and from
 * the error stream otherwise. Success goes to completion.a as k810.b(body, parser), and errors
 * reach completion.zza as a string. The listed network, I/O and parse exceptions are caught and
 * reported through the callback rather than thrown.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

public final class ga10 {

    public static void a(String urlString, i810 value, ba10<?> completion, n810<?> parser, p810 configurator) {
        try {
            rqp.g(value);
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(urlString).openConnection();
            httpURLConnection.setDoOutput(true);
            String json = value.zza();
            byte[] dataToSend = json.getBytes(Charset.defaultCharset());
            // The declared length must equal the bytes written below, so it is taken from the
            // encoded array, not from the string's length.
            httpURLConnection.setFixedLengthStreamingMode(dataToSend.length);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(60000);
            // Runs after the defaults so it can override them, and before the output stream opens
            // the connection, after which request properties can no longer be set.
            configurator.a(httpURLConnection);
            try (OutputStream bufferedOutputStream = new BufferedOutputStream(httpURLConnection.getOutputStream(), dataToSend.length)) {
                bufferedOutputStream.write(dataToSend, 0, dataToSend.length);
            }
            b(httpURLConnection, completion, parser);
        } catch (SocketTimeoutException exception) {
            // Timeouts and unknown hosts map to fixed strings; the other caught errors pass on
            // their message, which may be null.
            completion.zza("TIMEOUT");
        } catch (UnknownHostException exception2) {
            completion.zza("<<Network Error>>");
        } catch (IOException | JSONException | NullPointerException exception3) {
            completion.zza(exception3.getMessage());
        }
    }

    public static void b(HttpURLConnection connection, ba10<?> completion, n810<?> parser) {
        try {
            try {
                int responseCode = connection.getResponseCode();
                // Example: 204 counts as success and is read from the input stream; 302 or 404
                // reads the error stream and goes to k810.a.
                boolean success = responseCode >= 200 && responseCode < 300;
                InputStream stream = success ? connection.getInputStream() : connection.getErrorStream();
                StringBuilder sb = new StringBuilder();
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                    // readLine strips line terminators, so a multi-line body is joined with no
                    // separators.
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine);
                    }
                }
                String body = sb.toString();
                if (!success) {
                    completion.zza(k810.a(body));
                    return;
                }
                completion.a(k810.b(body, parser));
            } catch (SocketTimeoutException exception) {
                completion.zza("TIMEOUT");
            } catch (IOException | s310 exception2) {
                completion.zza(exception2.getMessage());
            }
        } finally {
            // Runs on every path, including the early return for error responses.
            connection.disconnect();
        }
    }

}
