/*
 * Continues an email-link sign-in once a credential lookup finishes. On a result it builds an
 * EmailLinkSignInRequest from the stored credential, the returned credential's id and the email.
 * It sends the request to the "/emailLinkSignin" endpoint of the handler's API client, with an
 * EmailLinkSignInResultHandler that reports the outcome to the stored callback. On an error it
 * maps the error string to a Status and passes it to the callback's onFailure.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class EmailLinkSignInCallback implements ResultCallback<Credential> {
    public final EmailLinkCredential auth;

    public final String email;

    public final AuthCallback callback;

    public final AuthApiHandler handler;

    public EmailLinkSignInCallback(AuthApiHandler handler, EmailLinkCredential auth, String email, AuthCallback callback) {
        this.auth = auth;
        this.email = email;
        this.callback = callback;
        // Only the handler is null-checked; the other arguments are stored as given.
        Objects.requireNonNull(handler);
        this.handler = handler;
    }

    @Override
    public final void onResult(ApiResponse response) {
        // The response is cast to Credential, so a response of any other type throws
        // ClassCastException here.
        Credential credential = (Credential) response;
        EmailLinkCredential auth = this.auth;
        EmailLinkSignInRequest request = new EmailLinkSignInRequest(auth, credential.id, this.email);
        AuthApiHandler handler = this.handler;
        AuthApiClient apiClient = handler.apiClient;
        AuthCallback callback = this.callback;
        EmailLinkSignInResultHandler resultHandler = new EmailLinkSignInResultHandler(handler, callback);
        EndpointResolver endpoints = apiClient.endpoints;
        AuthRequestSender.send(endpoints.buildUrl("/emailLinkSignin", apiClient.apiOptions), request, resultHandler, new EmailLinkSignInResponse(), endpoints.requestOptions);
    }

    @Override
    public final void onError(String s) {
        Status status = StatusMapper.fromErrorCode(s);
        this.callback.onFailure(status);
    }
}
