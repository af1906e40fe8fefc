/*
 * Immutable latitude and longitude pair that is range-checked on construction and compared by
 * exact float values.
 */
package unnamed;

public final class LatLngPoint implements MetadataEntries.EncoderConfig {
    public final float latitude;
    public final float longitude;

    public LatLngPoint(final float latitude, final float longitude) {
        // Both ranges are inclusive: latitude must be in [-90, 90] and longitude in [-180, 180].
        // NaN fails every comparison, so it fails the check.
        Assertions2.check("Invalid latitude or longitude", latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        final Class<?> class1 = o.getClass();
        final Class<LatLngPoint> class2 = LatLngPoint.class;
        // Requires an exact class match, so objects of any other class never equal a point, even
        // with the same values.
        if (class2 == class1) {
            final LatLngPoint latLngPoint = (LatLngPoint)o;
            if (this.latitude == latLngPoint.latitude && this.longitude == latLngPoint.longitude) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two Float hashes starting from 527, which is 17 × 31.
        return (527 + ((Float)this.latitude).hashCode()) * 31 + ((Float)this.longitude).hashCode();
    }

    @Override
    public final String toString() {
        return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
    }
}
