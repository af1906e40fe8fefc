/*
 * Continuation for the suspending getDeviceList call in ApiUtils. It keeps the latest resume
 * result and the state label between suspensions.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.network.api.ApiUtils",
   f = "ApiUtils.kt",
   l = {410},
   m = "getDeviceList-0E7RQCE",
   v = 1
)
public final class GetDeviceListContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ApiUtils apiUtils;

   public GetDeviceListContinuation(ApiUtils apiUtils, ContinuationImpl completion) {
      super(completion);
      this.apiUtils = apiUtils;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks a resumption, while the lower bits keep the state label.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.apiUtils.getDeviceList(null, null, this);
      // A suspension marker is passed up unchanged; any other outcome is wrapped in ResultWrapper.
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }
      return new ResultWrapper<>(outcome);
   }
}
