package unnamed

suspend fun thw.selectionContextMenu(position: smo) {
    s()
    // When thw.a returns null, no call is made.
    thw.a(this)?.let { (text, range) ->
        this.j?.a( text as String, (range as enw).a )
    }
}
