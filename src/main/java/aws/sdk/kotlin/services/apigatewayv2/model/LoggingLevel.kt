/*
 * Logging levels for RouteSettings; fromValue("INFO") returns INFO, and an unknown name throws
 * IllegalArgumentException.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public enum class LoggingLevel {
    ERROR, INFO, OFF;

    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): LoggingLevel = valueOf(value)
    }
}
