// Stand-in for the service runtime, which may not be used here: reads the error code, message and
// request id of a REST JSON error response.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

public object RestJsonErrorDeserializer {
    /**
     * The code comes from the X-Amzn-ErrorType header, else from the body's code or __type; the
     * message from the body's message or Message. Throws on a body that is not a JSON object.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var code = headers["X-Amzn-ErrorType"]
        var message: String? = null
        if (payload != null) {
            JsonFactory().createParser(payload).use { parser ->
                check(parser.nextToken() == JsonToken.START_OBJECT) { "error body is not a JSON object" }
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    parser.nextToken()
                    val value = parser.valueAsString
                    parser.skipChildren()
                    when (name) {
                        "code", "__type" -> code = code ?: value
                        "message", "Message" -> message = value
                    }
                }
            }
        }
        // A code may carry a namespace before '#' and a URL after ':'.
        val name = code?.substringBefore(':')?.substringAfterLast('#')
        return ErrorDetails(name, message, headers["x-amzn-requestid"])
    }
}
