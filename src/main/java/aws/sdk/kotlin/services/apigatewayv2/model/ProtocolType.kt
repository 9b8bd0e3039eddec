/*
 * API protocol kinds; value gives the name, and fromValue("HTTP") returns HTTP while other strings
 * throw IllegalArgumentException.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public enum class ProtocolType {
    WEBSOCKET, HTTP;

    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): ProtocolType = valueOf(value)
    }
}
