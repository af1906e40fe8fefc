/*
 * Lists the bindings for one agentId, taking a session and the agentId as its two arguments.
 * invoke creates a fresh instance for each call, stores both arguments and starts the state
 * machine. At label 0 it builds an AgentBindListRequest from the session's updated client info and
 * the agentId, then calls listAgentBinds on the session's config API. The call's result, or
 * COROUTINE_SUSPENDED, is returned directly. On resume at label 1, the delivered result becomes
 * the lambda's result.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.repository.AgentPluginRepository$getBindings$2",
   f = "AgentPluginRepository.kt",
   l = 153,
   m = "invokeSuspend",
   v = 1
)
public final class GetBindingsSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public int label;
   public ApiClientHolder2 session;
   public String agentId;

   public GetBindingsSuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object session, Object agentId, Object completion) {
      GetBindingsSuspendLambda lambda = new GetBindingsSuspendLambda(3, (Continuation) completion);
      lambda.session = (ApiClientHolder2) session;
      lambda.agentId = (String) agentId;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ApiClientHolder2 session = this.session;
      String agentId = this.agentId;
      switch (this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         PrireLiaService api = session.getConfigApi();
         AgentBindListRequest request = new AgentBindListRequest(session.getUpdatedClientInfo(), agentId);
         // Both fields are cleared before suspending, so the pending request does not hold the
         // session or the id through this instance.
         this.session = null;
         this.agentId = null;
         this.label = 1;
         Object response = api.listAgentBinds(request, this);
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (response == suspended) {
            return suspended;
         }
         return response;
      case 1:
         ResultKt.throwOnFailure(result);
         return result;
      default:
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
   }
}
