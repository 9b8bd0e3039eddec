// Stand-in for the HTTP runtime, which may not be used here: a response's status.
package aws.smithy.kotlin.runtime.http

public data class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299
