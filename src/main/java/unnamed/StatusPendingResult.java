/*
 * Pending result tied to an API client, whose b method returns the given Status itself as the
 * result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
    @Override
    public final ApiResult b(Status status) {
        return status;
    }

    public StatusPendingResult(ApiClient apiClient) {
        super(apiClient);
    }
}
