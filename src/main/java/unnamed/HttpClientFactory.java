package unnamed;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements ThunkCallback {
    @Override
    public final Object invoke() {
        // Each call builds a new OkHttpClient with default settings; clients are not shared
        // between calls.
        return new CallFactoryNetworkClient(new OkHttpClient());
    }
}
