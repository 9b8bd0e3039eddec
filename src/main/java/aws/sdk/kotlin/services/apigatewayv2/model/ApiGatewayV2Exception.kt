package aws.sdk.kotlin.services.apigatewayv2.model

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * Base class of the errors that the service answers; an error code that no typed exception names
 * is thrown as this class itself.
 */
public open class ApiGatewayV2Exception(message: String?) : AwsServiceException(message)
