/*
 * Typed service error for a missing resource; its message may be null.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class NotFoundException(message: String?) : ApiGatewayV2Exception(message)
