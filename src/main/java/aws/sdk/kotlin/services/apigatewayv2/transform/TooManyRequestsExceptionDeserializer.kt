/*
 * Turns an error response into a TooManyRequestsException whose message is read from the body by
 * deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.ApiGatewayV2Exception
import aws.sdk.kotlin.services.apigatewayv2.model.TooManyRequestsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class TooManyRequestsExceptionDeserializer : HttpDeserialize<ApiGatewayV2Exception> {
    /**
     * When readAll gives null, deserializeErrorMessage is not called and the exception carries a
     * null message.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ApiGatewayV2Exception =
        TooManyRequestsException(response.body.readAll()?.let { deserializeErrorMessage(it) })
}
