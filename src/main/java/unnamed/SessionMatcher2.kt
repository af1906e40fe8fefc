/*
 * True only while busy and the target's account, client and MAC, compared case-insensitively,
 * still match the repository.
 */
package unnamed

class SessionMatcher2(val viewModel: CardDeviceViewModel, val target: CardOtaTarget, val client: CardLinkClient) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return viewModel.busy && viewModel.repository.activeAccountKey() == target.accountKey && viewModel.repository.links.clientFor(target.mac) === client && viewModel.isSameIgnoreCase(viewModel.repository.links.current().address.value as String, target.mac)
    }
}
