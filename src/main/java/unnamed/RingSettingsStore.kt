package unnamed

import android.content.Context

/** The ring's stored settings (written from its callers: the ring audio importer is handed one). */
class RingSettingsStore(val context: Context)
