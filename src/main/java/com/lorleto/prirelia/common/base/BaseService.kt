package com.lorleto.prirelia.common.base

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The app's service base (the first commit lacks it; written from its one subclass,
 * AudioRecordService): binding gives nothing unless the subclass returns its own binder.
 */
abstract class BaseService : Service() {
    override fun onBind(intent: Intent): IBinder? = null
}
