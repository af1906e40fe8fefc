package unnamed;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;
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
         SpanTracing.Recorder recorder = span.listener;
         TraceSpan.enterStage(span, "prepare");
         HandshakeRequest request = new HandshakeRequest(this.endpoint);
         ApiRequests instance = ApiRequests.INSTANCE;
         Gson gson = ApiRequests.gson;
         String json = gson.m(request);
         ApiClientHolder2 client = this.client;
         LinkedHashMap params = ApiRequests.buildSignedParams(json, client.sessionId, DeviceIdentity.Companion.get(client.context).deviceId());
         TraceSpan.enterStage(span, "request");
         Object service = client.userLazy.getValue();
         service.getClass();
         Response2 response = ((HandshakeService) service).handshake(params, request).execute();
         ErrorResponse body = (ErrorResponse) response.body;
         ResponseDetails details = new ResponseDetails(response, body);
         span.stage = "response";
         // tracing failures never affect the request
         if (recorder != null) {
            try {
               recorder.record("response", (Map) details.invoke());
            } catch (Exception e) {
            }
         }
         String message = "requestHandshake: code=" + String.valueOf(body != null ? Integer.valueOf(body.getCode()) : null);
         Timber.Forest forest = Timber.Forest;
         forest.k("ApiClient");
         forest.a(message);
         EmptyParams emptyParams = EmptyParams.INSTANCE;
         String outcome = "response_missing";
         if (body != null && body.getCode() == Subsystem.CODE_0.code) {
            TraceSpan.enterStage(span, "decode");
            HandshakeResponse decoded = (HandshakeResponse) gson.f(HandshakeResponse.class, body.getData());
            span.stage = "decoded";
            if (recorder != null) {
               try {
                  recorder.record("decoded", HandshakeLogging.describe(decoded));
               } catch (Exception e) {
               }
            }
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
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
