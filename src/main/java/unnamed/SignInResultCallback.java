/*
 * Routes a sign-in response. With no pending token, it hands off to AuthRepository.proceed and
 * passes itself along. Otherwise it reports a PendingResult built from the token, the pending data
 * and the details. Errors are mapped from their message to a Status and passed to onFailure.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class SignInResultCallback implements ResultCallback<AuthResponse> {
   public final AuthRepository repository;
   public final ResultHandler resultHandler;

   public SignInResultCallback(AuthRepository repository, ResultHandler resultHandler) {
      this.resultHandler = resultHandler;
      Objects.requireNonNull(repository);
      this.repository = repository;
   }

   @Override
   public final void onResult(ResponseMessage message) {
      AuthResponse response = (AuthResponse)message;
      boolean noPendingToken;
      // TextUtils.isEmpty treats both null and "" as no pending token.
      if (TextUtils.isEmpty(response.pendingToken)) {
         noPendingToken = true;
      } else {
         noPendingToken = false;
      }

      if (noPendingToken) {
         AuthRepository.proceed(this.repository, response, this.resultHandler, this);
      } else {
         this.resultHandler.onPending(new PendingResult(response.pendingToken, response.pendingData, response.getPendingDetails()));
      }
   }

   @Override
   public final void onError(String message) {
      Status status = StatusMapper.fromMessage(message);
      this.resultHandler.onFailure(status);
   }
}
