// Stand-in for the HTTP runtime, which may not be used here: sends a request to a base URL on
// java.net.http.HttpClient and returns the response with its body, which can be read once.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.encodeLabel
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

public class SdkHttpClient {
    private val client = HttpClient.newHttpClient()

    public fun call(baseUrl: String, request: HttpRequestBuilder): HttpResponse {
        val query = request.parameters.entries.joinToString("&") { (key, value) -> "${key.encodeLabel()}=${value.encodeLabel()}" }
        val uri = URI.create(baseUrl.trimEnd('/') + request.path + if (query.isEmpty()) "" else "?$query")
        val body = request.body?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody()
        val builder = HttpRequest.newBuilder(uri).method(request.method, body)
        request.headers.forEach { (name, value) -> builder.header(name, value) }
        val response = client.send(builder.build(), BodyHandlers.ofByteArray())
        val headers = Headers(response.headers().map().mapValues { it.value.first() })
        return HttpResponse(HttpStatusCode(response.statusCode()), headers, HttpBody(response.body(), readOnce = true))
    }
}
