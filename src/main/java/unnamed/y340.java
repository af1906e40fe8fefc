package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Handles one batch upload result for an app id: a 200 or 204 without error calls n with the batch
 * id, logs success, then calls t or N; anything else logs a reason, calls s with the batch id,
 * then N.
 */
public final class y340 implements yq20 {
    public final String a;
    public final o640 b;
    public final d640 c;

    public y340(d640 runtime, String appId, o640 batch) {
        this.a = appId;
        this.b = batch;
        this.c = runtime;
    }

    @Override
    public final void a(String url, int status, Throwable error, byte[] body, Map headers) {
        long batchId = this.b.a;
        d640 runtime = this.c;
        runtime.c().g();
        runtime.l0();
        try {
            // A null body becomes empty so the failure path can still build a string from it.
            if (body == null) {
                body = new byte[0];
            }
            String appId = this.a;
            // Both conditions are needed: a 200 that arrives with a Throwable still takes the
            // failure branch.
            if ((status == 200 || status == 204) && error == null) {
                eo10 store = runtime.c;
                d640.T(store);
                store.n(batchId);
                runtime.b().n.c("Successfully uploaded batch from upload queue. appId, status", appId, Integer.valueOf(status));
                rr20 network = runtime.b;
                d640.T(network);
                if (network.k()) {
                    eo10 queue = runtime.c;
                    d640.T(queue);
                    if (queue.m(appId)) {
                        runtime.t(appId);
                        return;
                    }
                }
                runtime.N();
                return;
            }
            String response = new String(body, StandardCharsets.UTF_8);
            // Caps the logged text at 32 characters: a 100-character body yields its first 32, a
            // 10-character body all 10.
            String snippet = response.substring(0, Math.min(32, response.length()));
            Object reason;
            // When a Throwable is present it is logged instead of the body text.
            if (error == null) {
                reason = snippet;
            } else {
                reason = error;
            }
            runtime.b().k.d("Network upload failed. Will retry later. appId, status, error", appId, Integer.valueOf(status), reason);
            eo10 store = runtime.c;
            d640.T(store);
            store.s(batchId);
            runtime.N();
        } finally {
            // Runs after either early return as well, so u is reset and O called on every path.
            runtime.u = false;
            runtime.O();
        }
    }
}
