package unnamed

/** A reload asked for while another was running (written from the MCP detail's view model's calls). */
class ReloadGuard {
    var pending = false
}
