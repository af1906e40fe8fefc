/*
 * An ApiClientHolder that also carries a mutable list of note ids, null unless set.
 */
package unnamed

class NoteIdsQuery(
    clientInfo: ClientInfo,
    var noteIds: List<String>? = null,
) : ApiClientHolder(clientInfo)
