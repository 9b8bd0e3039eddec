/*
 * Typed service error for too many requests; its message may be null.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class TooManyRequestsException(message: String?) : ApiGatewayV2Exception(message)
