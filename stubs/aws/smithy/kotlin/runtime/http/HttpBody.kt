// Stand-in for the HTTP runtime, which may not be used here: a response body held in memory. A body
// read from the network can be read once, as a stream; one made from bytes already read can be read
// again.
package aws.smithy.kotlin.runtime.http

public class HttpBody(internal var bytes: ByteArray?, internal val readOnce: Boolean = false)

/**
 * The body's bytes, or null for an empty body or a stream already read.
 */
public fun HttpBody.readAll(): ByteArray? = bytes?.takeIf { it.isNotEmpty() }.also { if (readOnce) bytes = null }
