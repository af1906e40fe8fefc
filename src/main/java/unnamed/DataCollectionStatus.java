/*
 * Value object holding two CollectionStatus values and a session sampling rate, with field-wise
 * equals, hashCode and toString.
 */
package unnamed;

public final class DataCollectionStatus {
    public final CollectionStatus performance;
    public final CollectionStatus crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus() {
        // Defaults both statuses to COLLECTION_SDK_NOT_INSTALLED and the rate to 1.0.
        this(CollectionStatus.COLLECTION_SDK_NOT_INSTALLED, CollectionStatus.COLLECTION_SDK_NOT_INSTALLED, 1.0);
    }

    public DataCollectionStatus(CollectionStatus performance, CollectionStatus crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DataCollectionStatus)) {
            return false;
        }

        DataCollectionStatus status = (DataCollectionStatus) other;
        return this.performance == status.performance
                && this.crashlytics == status.crashlytics
                && Double.compare(this.sessionSamplingRate, status.sessionSamplingRate) == 0;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields as ((performance * 31) + crashlytics) * 31 + rate hash.
        return Double.hashCode(this.sessionSamplingRate) +
                ((this.crashlytics.hashCode() + (this.performance.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performance +
                ", crashlytics=" + this.crashlytics +
                ", sessionSamplingRate=" + this.sessionSamplingRate + ")";
    }
}
