/*
 * Typed service error for a conflict, also catchable as ApiGatewayV2Exception.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class ConflictException(message: String?) : ApiGatewayV2Exception(message)
