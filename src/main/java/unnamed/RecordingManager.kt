/*
 * Tracks one card recording session at a time, turning start and stop events from a card link into
 * segment state held in the session holder's store. handleEvent checks authorization through
 * findMatchingLookup. It then creates a session through start when none exists, or otherwise
 * extends, splits or closes the current segment. A Start event that cannot be handled yet is
 * parked in pending, and flushPending replays it later. Segment ids come from the shared sequence
 * counter, and positions keeps the newest id per normalized mac so isSegmentSynced can tell
 * whether a segment is still the latest for its card.
 */
package unnamed

internal class RecordingManager(
    private val cardSource: RecordingSourceController,
    private val lookup: EntityRefInvoker,
    private val currentKey: TitleCountProvider,
    private val clock: () -> Long,
    private val responseProvider: ItemBinder,
    private val onStop: ExternalSourceAction,
) {
    /**
     * Holder of the active session; start overwrites it, and later state changes go to its store.
     */
    var session: ViewModelHolder2? = null
    /**
     * Counter for segment ids; it is raised before each use, so ids start at 1 and keep rising
     * across sessions.
     */
    var sequence = 0L
    /**
     * Per normalized mac, the latest Start event and its linkGen that are still waiting to be
     * handled.
     */
    private val pending = LinkedHashMap<String, Pair<Long, CardRecordEvent>>()
    /**
     * Per normalized mac, a counter raised on every Start event; getOffset reads it and gives 0
     * for an unseen mac.
     */
    private val lastSeen = LinkedHashMap<String, Long>()

    /**
     * Per normalized mac, the id of the newest recorded segment; the map is replaced rather than
     * mutated, so a reader on another thread sees a whole snapshot.
     */
    @Volatile private var positions: Map<String, Long> = emptyMap()

    /**
     * True when the identity belongs to the uid and epoch that currentKey reports right now.
     */
    fun isCurrentKey(identity: CardRecordingIdentity): Boolean {
        val (uid, epoch) = currentKey()
        return uid == identity.uid && epoch == identity.accountEpoch
    }

    /**
     * Opens a card source and builds the first state, resuming a draft found by responseProvider
     * unless it is sealed or consumed. Returns null when the audio format is rejected or the
     * source fails to open.
     */
    fun start(authorization: CardLinkAuthorization, event: CardRecordEvent): ViewModelHolder2? {
        // Offline events skip the audio format check; any other type needs a valid sample rate and
        // channel count.
        if (event.type != CardType.Offline &&
            !AudioFormats.isValid(event.sampleRateHz, event.channels)
        ) return null
        val durationMs = event.msDuration
        val fileName = event.fileName
        val fileSn = event.fileSn
        val existing = responseProvider(authorization, event)
            ?.takeUnless { it.isSealed || it.isConsumed }
        val mac = authorization.mac
        // Reusing the draft's session id reopens the same session on the source; without a draft a
        // fresh id is made.
        val sessionId = existing?.sessionId ?: EmptyTagList.newId()
        val source = cardSource.open(RecordingSourceType.CARD, mac, sessionId)
        if (source == null) return null
        // The identity takes the session id that the source returned, not the requested one.
        val identity = CardRecordingIdentity(
            accountEpoch = authorization.accountEpoch,
            uid = authorization.uid,
            mac = authorization.mac,
            authSN = authorization.authSN,
            sessionId = source.sessionId,
        )
        // A draft file with the same file number and name resumes at its stored offset; with no
        // file number nothing matches and the offset is 0.
        val offset = existing?.files?.firstOrNull { fileSn != null && it.sequenceNumber == fileSn && it.fileName == fileName }?.offsetMs ?: 0L
        // The draft's other files become offline segments that keep their own offsets.
        val otherFiles =
            existing?.files
                ?.filterNot { fileSn != null && it.sequenceNumber == fileSn && it.fileName == fileName }
                .orEmpty()
        val segments =
            ArrayList<CardRecordingSegment>(
                CollectionUtils.collectionSizeOrDefault(
                    otherFiles,
                    10,
                ),
            )
        val iterator = otherFiles.iterator()
        while (iterator.hasNext()) {
            val file = iterator.next() as CardDraftFile
            sequence += 1L
            segments.add(
                CardRecordingSegment(
                    identity = identity,
                    id = sequence,
                    linkGen = authorization.linkGen,
                    type = CardType.Offline,
                    fileSN = file.sequenceNumber,
                    fileName = file.fileName,
                    offsetMs = file.offsetMs,
                ),
            )
        }
        // recordSegment runs after the loop, so this segment gets the highest id and becomes the
        // mac's newest position; its stream offset adds the duration, which counts as 0 when
        // negative.
        val segment =
            recordSegment(identity, authorization.linkGen, event).copy(
                offsetMs = offset,
                streamOffsetMs = offset + (if (durationMs < 0L) 0L else durationMs),
            )
        // Backdates the start by the audio already recorded: clock 10000, duration 3000 and offset
        // 2000 give 5000.
        val startedAt = clock() - (if (durationMs < 0L) 0L else durationMs) - offset
        val allSegments = segments + segment
        // Resuming a draft from an offline event flags the state as needing online recovery.
        val needsRecovery = existing != null && event.type == CardType.Offline
        val state =
            CardRecordingState(
                identity = identity,
                segment = segment,
                startedAtMs = startedAt,
                phase = CardPhase.Recording,
                connected = true,
                discard = false,
                discardedSegments = emptySet(),
                segments = allSegments,
                needsOnlineRecovery = needsRecovery,
            )
        return ViewModelHolder2(source, state).also {
            session = it
        }
    }

    /**
     * Returns the active session, or null if that session is idle; with no session it starts one
     * from a synthetic online Start event, provided the link is authorized.
     */
    fun ensureSession(
        linkGen: Long,
        mac: String,
    ): ViewModelHolder2? {
        session?.let { return it.takeIf { _ -> it.repository.value.phase != CardPhase.Idle } }
        return findMatchingLookup(linkGen, mac)?.let {
            start(it, CardRecordEvent(CardAction.Start, CardType.Online, null, null, 0L, 16000, 2))
        }
    }

    /**
     * True only when the segment belongs to the current account and is still the newest segment
     * recorded for its mac.
     */
    fun isSegmentSynced(segment: CardRecordingSegment): Boolean {
        return isCurrentKey(segment.identity) &&
            positions[normalizeMacOrUpper(segment.identity.mac)] == segment.id
    }

    /**
     * Undoes a pending stop, only for the current holder while it is Stopping on the named
     * segment: it returns to Recording and drops that segment from the discarded set.
     */
    fun resumeRecording(
        holder: ViewModelHolder2,
        segmentId: Long,
    ) {
        if (session === holder) {
            val value = holder.repository.value
            if (value.phase == CardPhase.Stopping && value.segment.id == segmentId) {
                holder.store.value =
                    value.copy(
                        phase = CardPhase.Recording,
                        discard = false,
                        discardedSegments = value.discardedSegments - segmentId,
                    )
            }
        }
    }

    /**
     * Moves the session to Idle, adding the current segment's id to the discarded set when discard
     * is true; does nothing without a session.
     */
    fun setIdle(discard: Boolean) {
        val current = session ?: return
        val value = current.repository.value
        current.store.value =
            value.copy(
                phase = CardPhase.Idle,
                discard = discard,
                discardedSegments =
                    if (discard) {
                        value.discardedSegments + value.segment.id
                    } else {
                        value.discardedSegments
                    },
            )
    }

    /**
     * Allocates the next id, turns a blank file name into null and records the id as the mac's
     * newest position.
     */
    fun recordSegment(
        identity: CardRecordingIdentity,
        linkGen: Long,
        event: CardRecordEvent,
    ): CardRecordingSegment {
        sequence += 1L
        val id = sequence
        val type = event.type
        val fileSn = event.fileSn
        val fileName = event.fileName
        val name = if (fileName != null && !fileName.isBlank()) fileName else null
        val segment =
            CardRecordingSegment(
                identity = identity,
                id = id,
                linkGen = linkGen,
                type = type,
                fileSN = fileSn,
                fileName = name,
                offsetMs = 0L,
            )
        val key = normalizeMacOrUpper(identity.mac)
        positions = positions + (key to id)
        return segment
    }

    /**
     * Applies a card event and returns true only if it changed session state.
     */
    fun handleEvent(
        mac: String,
        linkGen: Long,
        event: CardRecordEvent,
    ): Boolean {
        val key = normalizeMacOrUpper(mac)
        if (event.action == CardAction.Start) {
            // A new Start clears the newest position, so isSegmentSynced is false for older
            // segments of this mac.
            positions = positions - key
            // Counts this Start; flushPending writes the count back after a replay so the replay
            // is not counted twice.
            lastSeen[key] = getOffset(mac) + 1L
            val activeSource = cardSource.stateFlow.value
            // An active source that is not this session's owner, or that belongs to another card,
            // blocks the Start and drops any parked one.
            if (activeSource != null && (activeSource != session?.owner || !activeSource.sessionKey.equals(mac, ignoreCase = true))) {
                pending.remove(key)
                return false
            }
            pending[key] = linkGen to event
        } else {
            // Any other action cancels a parked Start.
            pending.remove(key)
        }
        val authorization = findMatchingLookup(linkGen, mac) ?: return false
        // onStop runs as soon as a Stop is authorized, even if the checks below then reject it.
        if (event.action == CardAction.Stop) onStop()
        val current = session
        if (current == null) {
            if (event.action != CardAction.Start) return false
            return (start(authorization, event) != null).also { if (it) pending.remove(key) }
        }
        val value = current.repository.value
        // The event must match the session's mac, uid, epoch and auth number, and an idle session
        // takes no events.
        if (!value.identity.mac.equals(mac, ignoreCase = true) ||
            value.identity.uid != authorization.uid ||
            value.identity.accountEpoch != authorization.accountEpoch ||
            value.identity.authSN != authorization.authSN ||
            value.phase == CardPhase.Idle
        ) {
            return false
        }
        if (event.action == CardAction.Start) {
            if (event.type != CardType.Offline &&
                !AudioFormats.isValid(event.sampleRateHz, event.channels)
            ) {
                return false
            }
            pending.remove(key)
            val currentSegment = value.segment
            // Rejects a Start for a different file that already has a segment, so no file gets two
            // segments.
            if (event.fileSn != null && !event.fileName.isNullOrBlank() &&
                (currentSegment.fileSN != event.fileSn || currentSegment.fileName != event.fileName) &&
                value.segments.any { it.fileSN == event.fileSn && it.fileName == event.fileName }
            ) {
                return false
            }
            // Continues the current segment when it is still recording and connected on the same
            // link generation, type and file (null or blank values match anything), filling in
            // missing identifiers. Otherwise a new segment starts.
            val segment =
                if (
                    value.phase == CardPhase.Recording &&
                    currentSegment.linkGen == linkGen &&
                    currentSegment.type == event.type &&
                    (currentSegment.fileSN == null || event.fileSn == null || currentSegment.fileSN == event.fileSn) &&
                    (currentSegment.fileName.isNullOrBlank() || event.fileName.isNullOrBlank() || currentSegment.fileName == event.fileName) &&
                    value.connected
                ) {
                    currentSegment.copy(fileSN = event.fileSn ?: currentSegment.fileSN, fileName = event.fileName?.takeIf { it.isNotBlank() } ?: currentSegment.fileName)
                } else {
                    val newSegment = recordSegment(value.identity, linkGen, event)
                    // A known file keeps its stored offset; otherwise it is the elapsed time minus
                    // the event duration, floored at 0, so 10000 elapsed and 4000 duration give
                    // offset 6000 and stream offset 10000.
                    val offset =
                        value.segments.firstOrNull { it.fileSN == event.fileSn && it.fileName == event.fileName && event.fileSn != null }?.offsetMs
                            ?: ((clock() - value.startedAtMs).coerceAtLeast(0L) - event.msDuration).coerceAtLeast(0L)
                    newSegment.copy(offsetMs = offset, streamOffsetMs = (clock() - value.startedAtMs).coerceAtLeast(0L))
                }
            positions = positions + (key to segment.id)
            // The segment replaces any entry with its id and moves to the end; an offline Start
            // needs recovery if the link was down or recovery was already due.
            current.store.value =
                value.copy(
                    segment = segment,
                    phase = CardPhase.Recording,
                    connected = true,
                    discard = false,
                    segments = (value.segments.filterNot { it.id == segment.id } + segment),
                    needsOnlineRecovery = event.type == CardType.Offline && (!value.connected || value.needsOnlineRecovery),
                )
            return true
        }
        // While connected, an end event must match the segment's link generation, file number and
        // file name wherever both sides have one.
        if (value.connected && value.segment.linkGen != linkGen) return false
        if (value.connected && event.fileSn != null && value.segment.fileSN != null && event.fileSn != value.segment.fileSN) {
            return false
        }
        if (
            value.connected &&
            !event.fileName.isNullOrBlank() &&
            !value.segment.fileName.isNullOrBlank() &&
            event.fileName != value.segment.fileName
        ) {
            return false
        }
        val currentSegment = value.segment
        val segment =
            currentSegment.copy(
                fileSN = currentSegment.fileSN ?: event.fileSn,
                fileName = currentSegment.fileName ?: event.fileName?.takeIf { it.isNotBlank() },
            )
        // The session goes Idle, and any end action other than Stop discards the segment.
        current.store.value =
            value.copy(
                segment = segment,
                phase = CardPhase.Idle,
                discard = value.discard || event.action != CardAction.Stop,
                discardedSegments =
                    if (event.action != CardAction.Stop) {
                        value.discardedSegments + value.segment.id
                    } else {
                        value.discardedSegments
                    },
                segments = value.segments.map { if (it.id == segment.id) segment else it },
            )
        return true
    }

    /**
     * Once the session no longer belongs to the current account, parked events are dropped and the
     * session goes idle with its segment discarded.
     */
    fun reset() {
        val current = session ?: return
        if (!isCurrentKey(current.repository.value.identity)) {
            pending.clear()
            setIdle(true)
        }
    }

    /**
     * Resets first, then replays a copy of pending, because handleEvent edits pending while it
     * runs.
     */
    fun flushPending() {
        reset()
        pending.toMap().forEach { (key, pair) ->
            val offset = getOffset(key)
            handleEvent(key, pair.first, pair.second)
            lastSeen[key] = offset
        }
    }

    fun getOffset(mac: String): Long = lastSeen[normalizeMacOrUpper(mac)] ?: 0L

    /**
     * Accepts the looked-up authorization only when its uid and epoch match the current account
     * and its link generation and mac (in any case) match the request.
     */
    fun findMatchingLookup(
        linkGen: Long,
        mac: String,
    ): CardLinkAuthorization? {
        val authorization = lookup(mac, linkGen) ?: return null
        val (uid, epoch) = currentKey()
        return authorization.takeIf { it.uid == uid && it.accountEpoch == epoch && it.linkGen == linkGen && it.mac.equals(mac, ignoreCase = true) }
    }
}
