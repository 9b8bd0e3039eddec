package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.UpdateRouteResponseResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class UpdateRouteResponseOperationDeserializer : HttpDeserialize<UpdateRouteResponseResponse> {
    
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateRouteResponseResponse {
        // A non-2xx status goes to the error path before any body is read, so an error payload is
        // never parsed as a successful route response.
        if (!response.status.isSuccess()) {
            throwUpdateRouteResponseError(context, response)
        }

        val builder = UpdateRouteResponseResponse.builder()
        // An empty or absent body skips field parsing, and build() then returns a response with no
        // fields set.
        response.body.readAll()?.let { 
            deserializeUpdateRouteResponseOperationBody(builder, it)
        }
        return builder.build()
    }
}
