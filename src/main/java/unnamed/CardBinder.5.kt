package unnamed

import android.app.Application
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R

class CardBinder(
    val bookRepository: BookState,
    val tokenStore: CardDao,
    val deviceStore: CardImporter,
    val bookRepository2: CardBoundBookStore,
    val application: Application,
    val cardBinder: CardBindingRepository,
    val bluetoothAvailable: StashRepository,
    val lazyHolder: ReleasableState,
    val session: StateSource,
    val connected: StateSource,
    val cardPolicy: SyncRetryManager,
    val activeOrSavedBook: StateSource,
    val label: String,
    val clock: AppClock,
) : CoroutineScope {

    /** Bumped whenever the binding owner changes; late callbacks compare against it. */
    @Volatile
    var generation: Int = 0

    var active: Boolean = false

    val scope = ScopeFactory.create()

    val counter = AtomicLong(0)

    /** Runs a transfer on the connected link while holding the book's operation lock. */
    suspend fun transfer() {
        val link = getConnectedSession() ?: throw TransferException(TransferError.Disconnected, null)
        // The link must be a CardStorage.Book; any other type throws ClassCastException before a
        // lock is taken.
        val lock = operationLock((link as CardStorage.Book).id)
        // A held lock fails fast with Busy instead of waiting.
        val ticket = lock.tryAcquire(SessionState3.Transferring)
            ?: throw TransferException(TransferError.Busy, null)
        try {
            link.runTransfer()
        } finally {
            // Release the op lock even when the caller was cancelled.
            withContext(AppDispatchers.background) { lock.release(ticket) }
        }
    }

    /** Refreshes the saved book, if there is one. */
    suspend fun refresh() {
        // A missing saved id or an unknown book makes this a no-op.
        val storedId = bookRepository.savedBookId().flow.value ?: return
        bookRepository.find(storedId)?.refresh()
    }

    /**
     * Connect gate: resolve the saved Book, bind it for the logged-in account while holding the
     * book's operation lock, and reconnect if the account and generation are still the same.
     */
    suspend fun connect(force: Boolean) {
        // Returns quietly, with no exception, when the check is not enabled.
        if (!PermissionChecker.instance.computeEnabled(application)) return
        val storedId = bookRepository.savedBookId().flow.value
            ?: throw PlatformException("not connected", 0)
        val book = bookRepository.find(storedId)
            ?: throw PlatformException("not connected", 0)
        val link: CardLink = book
        val identity = book.identity.flow.value
            ?: throw PlatformException("not connected", 0)
        val userId = loggedInUser() ?: throw PlatformException("not logged in", 0)
        // Captured before any suspension, so the later comparisons detect an owner change that
        // happened while binding.
        val gen = generation
        startBinding(this, link, gen, userId, identity)

        val lock = operationLock(book.id)
        val ticket = lock.tryAcquire(SessionState3.Formatting)
            ?: throw LocalizedException(application.getString(R.string.error_busy))
        var bound = false
        try {
            BindingFlow.bindWithRetry(
                link::unbound,
                force,
                { tokenStore.fetchStatus(identity.authSN) },
                { startBinding(this@CardBinder, link, gen, userId, identity) },
                {
                    reconnect(link, userId, identity.authSN)
                    bound = true
                },
            )
            // The account or generation may have changed while binding.
            if (gen != generation || loggedInUser() != userId) {
                throw LocalizedException(application.getString(R.string.err_binder_changed))
            }
            // Unless forced, a link that still needs a refresh for this generation aborts before
            // the final reconnect.
            if (!force && needsRefresh(link, gen)) {
                throw LocalizedException(application.getString(R.string.err_binder_changed))
            }
            reconnect(link, userId, identity.authSN)
        } finally {
            // Release the op lock even when the caller was cancelled.
            withContext(AppDispatchers.background) {
                lock.release(ticket)
            }
        }
    }

    /** Binds the given book using the bind key stored for the logged-in account. */
    suspend fun bindBook(bookId: String) {
        if (!PermissionChecker.instance.computeEnabled(application)) return
        val userId = loggedInUser() ?: throw PlatformException("not logged in", 0)
        val gen = generation
        // A blank or whitespace-only bind key counts as missing; the trimmed key is used for the
        // status fetch and the reconnect.
        val bindKey = cardBinder.bindings(userId).find(bookId)?.bindKey?.trim()?.takeIf { it.isNotEmpty() }
            ?: throw LocalizedException(application.getString(R.string.err_binder_changed))

        val lock = operationLock(bookId)
        val ticket = lock.tryAcquire(SessionState3.Formatting)
            ?: throw LocalizedException(application.getString(R.string.error_busy))
        try {
            val status = tokenStore.fetchStatus(bindKey)
            // fetchStatus suspends, so the owner is checked again before its result is acted on.
            if (gen != generation || loggedInUser() != userId) {
                throw LocalizedException(application.getString(R.string.err_binder_changed))
            }
            val availability = BindingFlow.availability(status, userId, bindKey)
            if (availability == BindAvailability.Unavailable) {
                throw LocalizedException(application.getString(2132018190))
            }
            BindingFlow.whenAvailable(
                availability,
                { tokenStore.fetchStatus(bindKey) },
                {
                    // This callback can run after other suspensions, so the reconnect is skipped
                    // without error if the account or generation has changed by then.
                    if (gen == generation && loggedInUser() == userId) {
                        bookRepository.find(bookId)?.let { reconnect(it, userId, bindKey) }
                    }
                },
            )
            // The book may be gone after binding. Then onBound and the refresh are skipped, and
            // the finally block still releases the lock.
            val book = bookRepository.find(bookId) ?: return
            onBound(book.handle, book.id)
            BookTasks.execute {
                book.refresh()
                book.id
            }
        } finally {
            // Release the op lock even when the caller was cancelled.
            withContext(AppDispatchers.background) { lock.release(ticket) }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
