/*
 * Pairs a string key with a RecordingSessionFilter. key.getClass() throws NullPointerException for
 * a null key at construction, while the filter is stored without any check.
 */
package unnamed;

import com.lorleto.prirelia.common.service.RecordingSessionFilter;

public final class ServiceRequestHolder {
    public final String key;
    public final RecordingSessionFilter service;

    public ServiceRequestHolder(String key, RecordingSessionFilter recordingSessionFilter) {
        key.getClass();
        this.key = key;
        this.service = recordingSessionFilter;
    }
}
