/*
 * Route authorization kinds; value returns the constant's name, and fromValue reverses it through
 * valueOf, which throws IllegalArgumentException for an unknown or differently cased string such
 * as "jwt".
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public enum class AuthorizationType {
    NONE, AWS_IAM, CUSTOM, JWT;

    public val value: String get() = name

    public companion object {
        public fun fromValue(value: String): AuthorizationType = valueOf(value)
    }
}
