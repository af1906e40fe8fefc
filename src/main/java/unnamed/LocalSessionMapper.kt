package unnamed

/**
 * 将本地 AgentSessionRecord 转换为侧边栏会话行的候选项。
 */
val LocalSessionMapper: (AgentSessionRecord) -> Any? = { record ->
    SidebarCandidateMapper.fromLocal(record)
}
