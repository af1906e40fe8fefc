/*
 * Performs one blocking handshake call for the captured endpoint and returns the decoded
 * HandshakeResponse, or null. It serializes a HandshakeRequest with the shared Gson, builds signed
 * parameters from that JSON, the client's session id and the device id, and executes the Retrofit
 * call. Only when the body's code equals StatusCode.CODE_0 is the body data decoded. The TraceSpan
 * argument moves through the prepare, request, response, decode and decoded stages, and its
 * optional listener receives events and a final outcome.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ApiRequestTask implements Function1 {
   public final String endpoint;
   public final ApiClientHolder2 client;

   public ApiRequestTask(String endpoint, ApiClientHolder2 client) {
      this.endpoint = endpoint;
      this.client = client;
   }

   @Override
   public final Object invoke(Object param) {
      try {
         TraceSpan span = (TraceSpan) param;
         span.getClass();
         // May be null, so each listener call below is null-checked before use.
         IncidentDiagnostics.Operation recorder = span.listener;
         TraceSpan.enterStage(span, "prepare");
         HandshakeRequest request = new HandshakeRequest(this.endpoint);
         ApiRequests instance = ApiRequests.INSTANCE;
         Gson gson = instance.getGson();
         String json = gson.toJson(request);
         ApiClientHolder2 client = this.client;
         // The parameters depend on the exact JSON text produced just above, plus the session id
         // and the device id read from ConfigManager.
         LinkedHashMap params = instance.buildSignedParams(json, client.getSessionId(), ConfigManager.Companion.getInstance(client.getContext()).deviceId());
         TraceSpan.enterStage(span, "request");
         Object service = client.getHandshakeService();
         service.getClass();
         // execute() blocks the calling thread; an exception thrown here leaves through the catch
         // below, and no finish event is recorded for it.
         retrofit2.Response<ErrorResponse> response = ((HandshakeService) service).handshake(params, request).execute();
         ErrorResponse body = response.body();
         ResponseDetails details = new ResponseDetails(response, body);
         span.stage = "response";
         // tracing failures never affect the request
         if (recorder != null) {
            try {
               recorder.recordEvent("response", (Map) details.invoke());
            } catch (Exception e) {
            }
         }
         // Logs the business code, e.g. "requestHandshake: code=3" for a body whose code is 3, or
         // "code=null" when the body is null.
         String message = "requestHandshake: code=" + String.valueOf(body != null ? Integer.valueOf(body.getCode()) : null);
         Timber.Forest forest = Timber.Forest;
         forest.tag("ApiClient");
         forest.d(message, new Object[0]);
         Map emptyParams = MapsKt.emptyMap();
         // The outcome defaults to response_missing, which stays when the body is null; a body
         // with any other code becomes business_failure below.
         String outcome = "response_missing";
         if (body != null && body.getCode() == StatusCode.CODE_0.code) {
            TraceSpan.enterStage(span, "decode");
            HandshakeResponse decoded = gson.fromJson(body.getData(), HandshakeResponse.class);
            span.stage = "decoded";
            if (recorder != null) {
               try {
                  recorder.recordEvent("decoded", HandshakeLogging.describe(decoded));
               } catch (Exception e) {
               }
            }
            // If the data decodes to null, the outcome stays response_missing, yet the method
            // still returns null through this branch.
            if (decoded != null) {
               outcome = "completed";
            }
            if (recorder != null) {
               try {
                  recorder.finish(outcome, emptyParams);
               } catch (Exception e) {
               }
            }
            return decoded;
         }
         if (body != null) {
            outcome = "business_failure";
         }
         if (recorder != null) {
            try {
               recorder.finish(outcome, emptyParams);
            } catch (Exception e) {
            }
         }
         return null;
      } catch (Throwable thrown) {
         // Any Throwable, checked ones included, is rethrown as is, without wrapping.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
