/*
 * Keeps a per-account cache of scheduled-task card states, keyed by task id and published as a
 * StateFlow map, and rejects stale writes using tickets. A ticket records the account, a
 * generation that rises on each account change, and a rising sequence number. fetchSchedules
 * starts one lookup per task id, and a result is passed to putTasks or markDeleted only while the
 * same ticket is still pending. Deleted ids are kept in preferences per uid and reloaded on an
 * account change. All mutable state is read and written while holding lock.
 */
package com.lorleto.prirelia.common.ui.ask

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AccountEpoch
import unnamed.AgentScheduleRepository
import unnamed.ScheduledTask
import unnamed.ConfigManager
import unnamed.UserProfile2

class ScheduledTaskCardStore(
    application: Application,
    scheduleRepository: AgentScheduleRepository,
) {
    data class Account(val uid: String?, val epoch: Long)
    /**
     * Not a data class, so equality is by identity: pendingTasks[taskId] == ticket only matches
     * the exact object that started the fetch.
     */
    class Ticket(val account: Account, val generation: Long, val sequence: Long)

    sealed interface LookupResult {
        data class Found(val task: ScheduledTask) : LookupResult
        data object Missing : LookupResult
        data object Failed : LookupResult
    }

    /**
     * The default instance, with no task and not deleted, is what cardState returns for an unknown
     * id.
     */
    data class CardState(val task: ScheduledTask? = null, val deleted: Boolean = false)

    private val accountSource = UserProfile2(application)

    // Looks up a single task for the account that is signed in when the lookup starts.
    private val loader: suspend (String) -> LookupResult = { taskId ->
        val current = Account(ConfigManager.getInstance(application).uid(), AccountEpoch.current.get())
        loadScheduledTask(
            taskId,
            current,
            scheduleRepository::getSchedule,
        ) { _ -> scheduleRepository.listSchedules(true, true) }
    }
    private val prefs = ConfigManager.getInstance(application)
    private val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    internal val lock = Any()
    private var account =
        Account(null, Long.MIN_VALUE)
    private var generation = 0L
    private var sequence = 0L
    /**
     * Holds the highest ticket sequence applied to each task id; putTasks skips a ticket whose
     * sequence is lower.
     */
    private val taskEpochs = mutableMapOf<String, Long>()
    /**
     * Maps each task id with a lookup in flight to the ticket that started it; fetchSchedules
     * skips these ids.
     */
    private val pendingTasks = mutableMapOf<String, Ticket>()
    private var deletedIds: Set<String> = emptySet()
    private val cardStates = MutableStateFlow<Map<String, CardState>>(emptyMap())
    private val ticketFlow = MutableStateFlow<Ticket?>(null)

    val ticketState: StateFlow<Ticket?> = ticketFlow.asStateFlow()

    init {
        // UNDISPATCHED runs up to the first suspension on the calling thread, so collection starts
        // before the constructor returns.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            ConfigManager.getInstance(application).userFlow
                .map { it?.uid }
                .distinctUntilChanged()
                .collect {
                    synchronized(lock) {
                        refreshAccount()
                    }
                }
        }
    }

    private fun isPendingTicket(taskId: String, ticket: Ticket): Boolean =
        synchronized(lock) {
            // The ticket must still match the current account and generation, and no newer fetch
            // may have replaced the pending entry.
            ticket in this && pendingTasks[taskId] == ticket
        }

    private fun ScheduledTask.withCopiedSummary(): ScheduledTask =
        copy(scheduleSummary = scheduleSummary?.copy())

    fun currentTicket(): Ticket? =
        synchronized(lock) {
            refreshAccount()
            if (account.uid == null) return null
            // The pre-increment makes the first ticket after an account change sequence 1, above
            // the sequence-0 ticket in ticketState.
            Ticket(account, generation, ++sequence)
        }

    fun putTasks(list: Collection<ScheduledTask>, ticket: Ticket?) {
        synchronized(lock) {
            if (ticket == null || ticket !in this) return
            for (task in list) {
                val s = task.taskId
                if (s.isBlank() || s in deletedIds) continue
                val currentTicket = taskEpochs.getOrDefault(s, 0L)
                val targetTicket = ticket.sequence
                // Only a strictly newer stored sequence blocks the write. Example: tickets 2 and 3
                // both load task "a"; if 3 lands first, taskEpochs["a"] becomes 3 and the later
                // result from 2 is dropped.
                if (currentTicket > targetTicket) continue
                taskEpochs[s] = targetTicket
                updateCard(s, CardState(task.withCopiedSummary()))
            }
        }
    }

    fun cardState(id: String): CardState =
        synchronized(lock) {
            refreshAccount()
            return cardStates.value[id.trim()] ?: CardState()
        }

    operator fun contains(ticket: Ticket?): Boolean =
        synchronized(lock) {
            refreshAccount()
            // The generation check rejects tickets from before an account change, even if uid and
            // epoch later return to their old values.
            ticket != null && ticket.account == account && ticket.generation == generation
        }

    fun isTicketValid(ticket: Ticket?): Boolean = ticket in this

    /** The detail screen's names: a task's card, and a ticket for a save or refresh. */
    fun find(id: String): CardState = cardState(id)
    fun client(): Ticket? = currentTicket()

    fun markDeleted(id: String, ticket: Ticket?) =
        synchronized(lock) {
            val normalized = id.trim()
            if (ticket in this && normalized.isNotEmpty()) {
                // The deletion takes a fresh sequence, so it outranks every ticket issued before
                // it.
                taskEpochs[normalized] = ++sequence
                pendingTasks.remove(normalized)
                deletedIds = deletedIds + normalized
                prefs.prefs
                    .edit()
                    .putStringSet("deleted_ids.${account.uid!!}", deletedIds.toSet())
                    .apply()
                updateCard(normalized, CardState(deleted = true))
            }
        }

    // Resets all per-account state when the signed-in account changes.
    internal fun refreshAccount() {
        val currentProfile = accountSource.invoke()
        val uid = currentProfile.uid?.trim()?.takeIf { it.isNotEmpty() }
        val newAccount = Account(uid, currentProfile.epoch)
        // With an unchanged uid and epoch there is nothing to reset; this runs on most reads, so
        // this is the usual path.
        if (account == newAccount) return
        account = newAccount
        generation++
        sequence = 0L
        taskEpochs.clear()
        pendingTasks.clear()
        deletedIds =
            uid?.let { prefs.prefs.getStringSet("deleted_ids.$uid", emptySet())?.toSet() }.orEmpty()
        // Rebuilding the map from deleted ids alone drops every card cached for the previous
        // account.
        cardStates.value = deletedIds.associateWith { CardState(deleted = true) }
        ticketFlow.value = uid?.let { Ticket(newAccount, generation, 0L) }
    }

    private fun updateCard(id: String, state: CardState) {
        // Assigning a new map makes the StateFlow emit; callers already hold lock.
        cardStates.value += id to state
    }

    fun fetchSchedules(taskIds: Collection<String>): Unit =
        synchronized(lock) {
            // currentTicket locks again; JVM monitors are reentrant, so this does not block.
            val ticket = currentTicket() ?: return
            for (taskId in taskIds.map(String::trim).filter(String::isNotEmpty).distinct()) {
                if (taskId !in pendingTasks && taskId !in deletedIds) {
                    pendingTasks[taskId] = ticket
                    scope.launch {
                        val result = loader(taskId)
                        // Results for an outdated account or request are dropped.
                        if (!isPendingTicket(taskId, ticket)) return@launch
                        when (result) {
                            is LookupResult.Found -> putTasks(listOf(result.task), ticket)
                            LookupResult.Missing -> markDeleted(taskId, ticket)
                            // A failed lookup leaves the card unchanged; removing the pending
                            // entry below lets a later fetchSchedules retry.
                            LookupResult.Failed -> Unit
                        }
                        synchronized(lock) {
                            // Only the entry this coroutine owns is cleared, since a newer fetch
                            // may have replaced it.
                            if (pendingTasks[taskId] == ticket) pendingTasks.remove(taskId)
                        }
                    }
                }
            }
        }
}
