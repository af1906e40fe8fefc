package unnamed

/** The manifest's meta-data entries the app reads (getMetaData): its base URL and its channel. */
enum class MetaDataKey(val value: String) {
    APP_URL("APP_URL"),
    CHANNEL("CHANNEL"),
}
