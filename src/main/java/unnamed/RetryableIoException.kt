package unnamed

import java.io.IOException

/** A file error the sync tries again (the first commit lacks it; written from FileSyncQueue's check). */
class RetryableIoException(message: String?, cause: Throwable? = null) : IOException(message, cause)
