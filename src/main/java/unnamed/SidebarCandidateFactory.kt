/*
 * Function object that maps each AgentSessionRecord to a SidebarCandidate through
 * SidebarCandidateMapper.fromLocal.
 */
package unnamed

internal object SidebarCandidateFactory : (AgentSessionRecord) -> SidebarCandidate {
    override fun invoke(record: AgentSessionRecord): SidebarCandidate {
        return SidebarCandidateMapper.fromLocal(record)
    }
}
