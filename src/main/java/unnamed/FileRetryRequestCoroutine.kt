/*
 * Runs the session check once and, only if it returns true, passes the request and that same check
 * to the coordinator's repository.
 */
package unnamed

private suspend fun FileRetryRequestCoroutine(
    coordinator: SessionGate,
    request: SessionGate.Request2,
    params: SessionGate.Session,
) {
    val repositoryThunk = SessionCheck(coordinator, params)
    if (repositoryThunk.invoke() as Boolean) {
        coordinator.repository(request, repositoryThunk)
    }
}
