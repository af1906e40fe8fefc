/*
 * Resolves csg through arg.e().b and casts the result to bsg.
 */
package unnamed

suspend fun InstallationsFetchCoroutine(): bsg {
    return arg.e().b(csg::class.java) as bsg
}
