/*
 * Handles the response of a phone verification request. Errors go straight to the failure handler.
 * A result either reports failure with a phone credential or finishes sign-in, and the choice
 * rests only on whether proofToken is empty. For sign-in, the client's apiClient receives the
 * listener and failure handler passed through unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;

public final class PhoneAuthCallback implements ResultCallback<PhoneVerificationResponse> {
   public final AuthResultListener listener;
   public final TaskCompletionCallback failureHandler;
   public final TaskCompletionCallback client;

   public PhoneAuthCallback(TaskCompletionCallback client, AuthResultListener listener, TaskCompletionCallback failureHandler) {
      this.listener = listener;
      this.failureHandler = failureHandler;
      this.client = client;
   }

   @Override
   public final void onError(String message) {
      this.failureHandler.onError(message);
   }

   @Override
   public final void onResult(ApiResponse response) {
      PhoneVerificationResponse result = (PhoneVerificationResponse)response;
      // TextUtils.isEmpty treats null and "" alike, so both take the sign-in branch.
      boolean empty = TextUtils.isEmpty(result.proofToken);
      AuthResultListener listener = this.listener;
      if (!empty) {
         // A proof token means the sign-in cannot complete; report it with a credential for the caller.
         Status status = new Status(17025, null, null, null);
         String phoneNumber = result.phoneNumber;
         String proofToken = result.proofToken;
         // The failure carries the response's phone number and proof token inside a
         // PhoneCredential.
         listener.onFailure(status, new PhoneCredential(null, null, phoneNumber, proofToken, true));
      } else {
         Long expiresIn = result.expiresIn;
         String accessToken = result.accessToken;
         // Credential takes the expiry, access token and refresh token from the response.
         // finishSignIn also receives the string "phone" and the response's newUser flag.
         Credential credential = new Credential(expiresIn, accessToken, result.refreshToken);
         ((AuthApiClient)this.client.apiClient).finishSignIn(credential, null, "phone", result.newUser, null, listener, this.failureHandler);
      }

   }
}
