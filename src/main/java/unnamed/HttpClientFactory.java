/*
 * Creates a CallFactoryNetworkClient around a new, default OkHttpClient each time it is invoked.
 */
package unnamed;

import okhttp3.OkHttpClient;
import kotlin.jvm.functions.Function0;

public final class HttpClientFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new CallFactoryNetworkClient(new OkHttpClient());
    }
}
