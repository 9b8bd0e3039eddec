/*
 * Typed service error for a bad request; its message may be null.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class BadRequestException(message: String?) : ApiGatewayV2Exception(message)
