/*
 * OkHttp interceptor that checks each request before it goes out. A call whose chain.a.p flag is
 * set is rejected as canceled, an offline device gets a ProbeException, and otherwise the request
 * proceeds down the chain. Responses for which e() is false, and I/O failures on unflagged calls,
 * are logged through Timber before the response is returned or the exception rethrown.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import timber.log.Timber;

public final class NetworkConnectionInterceptor implements Interceptor {
    public final OnlineChecker onlineCheck;

    public NetworkConnectionInterceptor(final Context context) {
        super();
        // A null context throws NullPointerException here, and the OnlineChecker is built once and
        // then queried on every request.
        context.getClass();
        this.onlineCheck = new OnlineChecker(context, 0);
    }

    @Override
    public final Response a(final RealInterceptorChain chain) throws IOException {
        // This check comes before connectivity, so a flagged call throws IOException without reaching
        // the network or the online check.
        if (chain.a.p) {
            Diagnostics.b("Canceled");
            throw new IOException("Canceled");
        }

        // The checker's result is unboxed, so it must be a non-null Boolean.
        boolean isOnline = (Boolean) this.onlineCheck.invoke();
        final Request request = chain.e;
        if (!isOnline) {
            final String logMessage =
                    "NetworkConnectionInterceptor: url=" + request.a.b() + ", reason=offline";
            Timber.Forest logger = Timber.Forest;
            logger.k("network");
            logger.h(logMessage);
            // Thrown before chain.b is called, so an offline request never reaches the network.
            throw new ProbeException("No Internet Connection");
        }

        try {
            final Response response;
            response = chain.b(request);
            // Such responses are only logged; they are still returned to the caller unchanged.
            if (!response.e()) {
                final String logMessage =
                        "HTTP " + response.d + " " + chain.e.a.b();
                Timber.Forest logger = Timber.Forest;
                logger.k("network");
                logger.h(logMessage);
            }
            return response;
        } catch (IOException exception) {
            // Failures on a call flagged while proceeding are not logged.
            if (!chain.a.p) {
                final String logMessage =
                        "NetworkConnectionInterceptor: " +
                                "url=" + chain.e.a.b() + ", " +
                                "reason=" + exception.getClass().getSimpleName();
                Timber.Forest logger = Timber.Forest;
                logger.k("network");
                logger.h(logMessage);
            }

            // The original exception is rethrown unchanged, so callers see its real type.
            throw exception;
        }
    }
}
