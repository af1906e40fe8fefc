package unnamed

/**
 * 캘린더 연동 계정을 서버에서 삭제하고 로컬 계정 상태와 캘린더 설정을 갱신합니다.
 *
 * @param provider 삭제할 연동 제공 업체 타입 ("google" 또는 "outlook")
 * @param repository 캘린더 계정 저장소 (컨텍스트 포함)
 * @param authRequest 요청에 사용할 계정 인증 정보
 */
suspend fun CalendarAccountRemover(
    provider: String,
    repository: CalendarAccountRepository,
    authRequest: AccountRequestAuth
) {
    // Any other provider throws IllegalArgumentException before any request is sent.
    require(listOf("google", "outlook").contains(provider))

    repository.requireCurrent(authRequest)
    val clientVal = ApiClientHolder2.factory.getInstance(repository.context)
    val configStore = clientVal.getConfigStore()
    val deleteResponse = configStore.removeCalendarAccount(
        CalendarAccountRequest(clientVal.clientInfo, provider),
        authRequest
    )
    repository.handleResponse(deleteResponse, gmj::class.java, clientVal, authRequest)

    // Local account state and calendar source settings are changed only after the server delete
    // response has been handled. They are changed together under the shared class-level lock.
    val lock = CalendarAccountRepository.lock
    synchronized(lock) {
        CalendarAccountRepository.dispatcher.update(
            authRequest,
            repository::requireCurrent,
            DispatchLambda(provider, 1)
        )
        CalendarCacheStore.updateSourceSettings(
            repository.context,
            authRequest,
            provider
        )
    }

    // Runs outside the lock.
    TraceEvents.refresh(repository.context)
}
