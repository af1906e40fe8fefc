/*
 * Lists two telemetry backends a caller can choose between, as enum constants.
 */
package unnamed;

public enum TelemetryBackend {
    SENTRY,
    OTEL
}
