package unnamed

/** Why connecting a calendar account failed, as the connector's callback reports it (written from its caller). */
enum class ConnectorCallbackError { SCOPE_INSUFFICIENT, FAILED }
