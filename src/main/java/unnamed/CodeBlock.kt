/*
 * Holds a code string, empty by default, with the client info passed to ApiClientHolder.
 */
package unnamed

class CodeBlock (c: ClientInfo,
                 var code: String = "",
): ApiClientHolder(c) {

}
