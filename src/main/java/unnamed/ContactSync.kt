/*
 * Keeps contacts in step between the local repository and the server by comparing per-contact
 * version numbers. syncUserContact fetches the server's version list and reads the local versions,
 * then passes both to resolveContactChanges. That method sorts ids into drops, pulls and pushes
 * and runs the three handlers in that order. Pulls fetch full records through queryContactDetails
 * and save them; pushes load local records and send them through pushContacts. Failures are logged
 * and swallowed, but CancellationException is always rethrown so coroutine cancellation still
 * propagates.
 */
package unnamed

import timber.log.Timber
import java.util.concurrent.CancellationException

class ContactSync(val context: AppContext, val repository: NoteRepository2, val settings: SettingsStore, val logger: PendingIdSink) {


    // Sorts contacts by version into ones to drop locally, pull from the server and push to it.
    suspend fun resolveContactChanges(localContacts: List<ContactVersion>, contactsFromServer: List<ContactVersion>) {
        val combinedList = localContacts + contactsFromServer
        // Only the keys of this map are read, so it serves as the union of ids from both lists; an
        // id present on both sides appears once.
        val map: MutableMap<String, ContactVersion> = combinedList.associateBy { it.contactId }.toMutableMap()
        val toDelete = ArrayList<ContactVersion>()
        val toUpdate = ArrayList<ContactVersion>()
        val toInsert = ArrayList<ContactVersion>()
        for ((contactId, _) in map) {
            // Each id is looked up with a linear find in both lists, so the cost grows with the
            // product of the list sizes.
            val localChat = localContacts.find { it.contactId == contactId }
            val remoteChat = contactsFromServer.find { it.contactId == contactId }
            if (localChat != null && remoteChat != null) {
                // A remote deletion wins on an equal or newer version. With local version 3:
                // remote deleted at 3 gives a drop, remote live at 5 gives a pull, remote at 2
                // gives a push, and remote live at 3 changes nothing.
                if (remoteChat.isDeleted && remoteChat.version >= localChat.version) {
                    toDelete.add(localChat)
                } else if (remoteChat.version > localChat.version) {
                    toUpdate.add(remoteChat)
                } else if (remoteChat.version < localChat.version) {
                    toInsert.add(localChat)
                }
            } else if (localChat != null) {
                toInsert.add(localChat)
            } else if (remoteChat != null && !remoteChat.isDeleted) {
                toUpdate.add(remoteChat)
            }
        }
        // Drops run before pulls and pushes, and each handler returns early on an empty list.
        handleContactDrops(toDelete)
        handleContactPulls(toUpdate)
        handleContactPushes(toInsert)
    }


    suspend fun handleContactDrops(chatsToDelete: ArrayList<ContactVersion>) {
        val userId = ConfigManager.factory.get(context).uid()
        // Nothing is dropped when no user id is available.
        if (chatsToDelete.isEmpty() || userId.isNullOrEmpty()) return
        val logMessage = StringConcatHelper2.concat("handleContactDropList: ", chatsToDelete)
        Timber.Forest.k("sync").d(logMessage)
        val chatIds = chatsToDelete.map { it.contactId }
        // This load sits outside the try, so a failure here reaches the caller; inside
        // syncUserContact it is recorded with phase "apply".
        val chats = repository.loadContacts(chatIds)
        try {
            if (chats.isNotEmpty()) {
                repository.applyContacts(chats, true, true)
            }
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            val errorMessage = "handleContactDropList error"
            // Logs at level 5 for ProbeException and at level 6 for every other error, the same
            // rule used throughout the class.
            val errorLevel = if (error is ProbeException) 5 else 6
            Timber.Forest.k("sync").f(errorLevel, error, errorMessage)
        }
    }


    suspend fun handleContactPulls(itemsToPull: List<ContactVersion>) {
        // Unlike drops and pushes, pulls do not check for a user id before running.
        if (itemsToPull.isEmpty()) return
        val logMsg = StringConcatUtil.concat("handleContactPullList: ", itemsToPull)
        Timber.Forest.k("sync").d(logMsg)
        val chatIds = ArrayList(itemsToPull.map { it.contactId })
        val chatDetails = queryContactDetails(chatIds)
        // A null result from queryContactDetails, which also covers a failed request, is treated
        // like an empty list and ends the pull.
        val chatList = chatDetails?.list ?: emptyList()
        if (chatList.isEmpty()) return
        Timber.Forest.k("sync").d(StringConcatUtil.concat("handleContactUpdate: ", chatList))
        val parsedRecords: MutableList<ContactRecord> = mutableListOf()
        for (entry in chatList) {
            val jsonData = entry.data
            // Entries with null or empty data are skipped rather than reported.
            if (jsonData.isNullOrEmpty()) continue
            try {
                parsedRecords.add(ApiRequests.gson.f(ContactRecord::class.java, jsonData))
            } catch (error: Exception) {
                if (error is CancellationException) throw error
                val errorMessage = "parse ContactRecord error, data: ".concat(jsonData)
                val errorLevel = if (error is ProbeException) 5 else 6
                Timber.Forest.k("sync").f(errorLevel, error, errorMessage)
            }
        }
        // Saves whatever parsed successfully, even when some entries failed.
        repository.saveContacts(parsedRecords, true)
    }


    suspend fun handleContactPushes(itemsToPush: List<ContactVersion>) {
        val userId = ConfigManager.factory.get(context).uid()
        if (itemsToPush.isEmpty() || userId.isNullOrEmpty()) return
        val logMessage = StringConcatUtil.concat("handleContactPushList: ", itemsToPush)
        Timber.Forest.k("sync").d(logMessage)
        val chatIds = itemsToPush.map { it.contactId }
        // The ids are mapped back to full local records, and only records the repository returns
        // are pushed.
        val contacts = repository.loadContacts(chatIds)
        pushContacts(contacts)
    }

    suspend fun pushContacts(contacts: List<ContactRecord>) {
        if (contacts.isEmpty()) return
        android.util.Log.i("sync", "pushContacts: $contacts")
        // All records go to the server in a single request, each wrapped as UserContactInfo.
        val requests = contacts.map { chatRecord -> UserContactInfo(chatRecord) }
        try {
            val config = ApiClientHolder2.factory.get(context)
            val backendService = config.getConfigStore()
            val requestPayload = ContactsState(config.getClientInfo(), requests)
            val rawResponse = backendService.updateContact(requestPayload)
            val uid = config.getCachedId()
            // The decoded response is only logged; its content does not affect local state.
            val contactResponse = ApiRequests.callWithDefaults(rawResponse, ContactUpdateResponse::class.java, uid)
            android.util.Log.i("sync", "update contact response: $contactResponse")
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            android.util.Log.e("sync", "pushContacts error, list: $contacts", error)
        }
    }

    /**
     * Returns the decoded details, or null both when decoding yields nothing and when any
     * non-cancellation error occurs.
     */
    suspend fun queryContactDetails(userIds: ArrayList<String>): ContactDetailResponse? {
        val emptyAttributes = EmptyParams.EMPTY
        val operation = IncidentDiagnostics.startOperation(
            "sync",
            "contact_detail",
            java.util.Collections.singletonMap("batch_size", userIds.size)
        )
        // Tracks which step was running, so a failure is tagged "request" or "decode" in the
        // finish attributes.
        var currentPhase = "request"
        operation.recordEvent("request", emptyAttributes)
        try {
            val config = ApiClientHolder2.factory.get(context)
            val store = config.getConfigStore()
            val request = ContactSelectionState(config.getClientInfo(), userIds)
            val rawResponse = store.getContactDetail(request)
            currentPhase = "decode"
            operation.recordEvent("decode", java.util.Collections.singletonMap("response_code", rawResponse.code))
            val uid = config.getCachedId()
            val result = ApiRequests.callWithDefaults(rawResponse, ContactDetailResponse::class.java, uid)
            if (result != null) {
                operation.finish("decoded", emptyAttributes)
            } else {
                operation.finish("response_missing", emptyAttributes)
            }
            return result
        } catch (error: Throwable) {
            val isCancelled = error is CancellationException
            // The operation is finished before a cancellation is rethrown, so every started
            // operation is closed.
            operation.finish(
                if (isCancelled) "cancelled" else "failure",
                AppUtils.buildErrorAttributes(error) + java.util.Collections.singletonMap("phase", currentPhase)
            )
            if (isCancelled) throw error
            val errorMsg = IndexedStrings.concatWithIndex(userIds.size, "queryContactDetail error, count: ")
            val errorLevel = if (error is ProbeException) 5 else 6
            Timber.Forest.k("sync").f(errorLevel, error, errorMsg)
            return null
        }
    }


    /**
     * For each remote contact, the local record is re-applied when its lastUpdated is not newer.
     * For example, local 100 against remote 120 applies the local record, while local 130 skips
     * it.
     */
    suspend fun syncContactBatches(remoteList: ProtoUtil.ProtoList<Contact>) {
        if (remoteList.isEmpty()) return
        for (remoteContact in remoteList) {
            val contactId: String = remoteContact.contactId()
            val localContact = repository.getContactRecord(contactId)
            if (localContact != null && localContact.lastUpdated() <= remoteContact.lastUpdated()) {
                repository.applyContacts(listOf(localContact), true, false)
            }
        }
    }

    suspend fun syncUserContact() {
        val emptyAttributes = EmptyParams.EMPTY
        val logger = Timber.Forest
        // A missing profile or uid gives an empty id, and the method returns before any
        // diagnostics operation starts.
        val userId = ConfigManager.factory.get(context).profile()?.uid ?: ""
        if (userId.isEmpty()) return

        val operation = IncidentDiagnostics.startOperation("sync", "contact_version", emptyAttributes)
        var currentPhase = "request"
        operation.recordEvent("request", emptyAttributes)
        try {
            val config = ApiClientHolder2.factory.get(context)
            val backendService = config.getConfigStore()
            val clientData = ApiClientHolder(config.getClientInfo())
            val rawResponse = backendService.getContactVersion(clientData)

            currentPhase = "decode"
            operation.recordEvent("decode", java.util.Collections.singletonMap("response_code", rawResponse.code))

            val uid = config.getCachedId()
            val responseData = ApiRequests.callWithDefaults(rawResponse, ContactVersionResponse::class.java, uid)
            // A null decode finishes with "response_missing" and returns, so the "completed"
            // finish below is never reached.
            if (responseData == null) {
                operation.finish("response_missing", emptyAttributes)
                return
            } else {
                currentPhase = "local_read"
                operation.recordEvent("local_read", emptyAttributes)
                val localVersions = repository.store.getLocalVersions(userId)

                currentPhase = "apply"
                // The batch size is reported as 0 when the server list is null.
                operation.recordEvent(currentPhase, java.util.Collections.singletonMap("batch_size", responseData.list?.size ?: 0))

                val serverVersions = responseData.list ?: emptyList()
                // Runs inside the try, so an exception escaping a handler is reported as a failure
                // with phase "apply".
                resolveContactChanges(localVersions, serverVersions)
            }
        } catch (error: Throwable) {
            val isCancelled = error is CancellationException
            operation.finish(
                if (isCancelled) "cancelled" else "failure",
                AppUtils.buildErrorAttributes(error) + java.util.Collections.singletonMap("phase", currentPhase)
            )
            if (isCancelled) throw error
            val errorLevel = if (error is ProbeException) 5 else 6
            logger.k("sync").f(errorLevel, error, "syncUserContact error")
            return
        }
        // Reported as completed whenever no error occurred and a response was decoded.
        operation.finish("completed", emptyAttributes)
    }

}
