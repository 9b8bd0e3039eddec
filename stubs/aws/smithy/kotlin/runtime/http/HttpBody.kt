// Stand-in for the HTTP runtime, which may not be used here: a response body held in memory, so
// that it can be read again.
package aws.smithy.kotlin.runtime.http

public class HttpBody(internal val bytes: ByteArray?)

/**
 * The body's bytes, or null for an empty body.
 */
public fun HttpBody.readAll(): ByteArray? = bytes?.takeIf { it.isNotEmpty() }
