// Stand-in for the HTTP runtime, which may not be used here: a request that an operation's
// serializer fills and SdkHttpClient sends.
package aws.smithy.kotlin.runtime.http.request

import java.net.URLEncoder

public class HttpRequestBuilder {
    public var method: String = "GET"
    public var path: String = "/"
    public val parameters: MutableMap<String, String> = mutableMapOf()
    public val headers: MutableMap<String, String> = mutableMapOf()
    public var body: ByteArray? = null
}

/**
 * Percent-encodes one path label or query value.
 */
public fun String.encodeLabel(): String = URLEncoder.encode(this, Charsets.UTF_8).replace("+", "%20")
