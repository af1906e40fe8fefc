/*
 * Client for checking whether optional modules are available. It checks its arguments, turns them
 * into a feature request, and either answers at once or sends one API call that runs
 * CheckAvailabilityCall.
 */
package unnamed;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;

public final class ModuleInstallClient extends ApiClient {

    /**
     * A single shared API descriptor, built once when the class loads from a new key and
     * ModuleInstallClientBuilder.
     */
    public static final ClientApi API;

    static {
        ClientApi.ClientKey apiKey = new ClientApi.ClientKey<>();
        ModuleInstallClientBuilder clientBuilder = new ModuleInstallClientBuilder();
        API = new ClientApi<>("ModuleInstall.API", clientBuilder, apiKey);
    }

    /**
     * At least one API must be given, and none may be null; otherwise the precondition checks fail
     * before any request is built.
     */
    public final Task<FlagCountParcelable> checkModuleAvailability(OptionalModuleApi... optionalModuleApis) {
        int length = optionalModuleApis.length;
        Preconditions5.checkArgument("Please provide at least one OptionalModuleApi.", length > 0);
        for (int i = 0; i < length; i++) {
            Preconditions5.checkNotNull(optionalModuleApis[i], "Requested API must not be null.");
        }
        ApiFeatureRequest featureRequest = ApiFeatureRequest.fromModules(Arrays.asList(optionalModuleApis), false);
        // If the request needs no features, the task completes at once with
        // FlagCountParcelable(true, 0) and no service call is made.
        if (featureRequest.features.isEmpty()) {
            return Tasks.forResult(new FlagCountParcelable(true, 0));
        }
        ApiCall.Builder builder = ApiCall.builder();
        builder.features = new ModuleFeature[]{ModuleInstallFeatures.AVAILABILITY};
        builder.methodKey = 27301;
        // Missing features are not resolved automatically. The executor is given this client and
        // the feature request to run the availability check.
        builder.autoResolveMissingFeatures = false;
        builder.executor = new CheckAvailabilityCall(this, featureRequest);
        return doApiCall(0, builder.build());
    }

    public ModuleInstallClient(Context context, HiddenActivity hiddenActivity, ClientApi clientApi, ClientApi.ApiOptions apiOptions, ApiClient.Settings settings) {
        super(context, hiddenActivity, clientApi, apiOptions, settings);
    }
}
