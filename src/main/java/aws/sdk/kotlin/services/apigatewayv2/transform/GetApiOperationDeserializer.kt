package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.GetApiResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetApiOperationDeserializer : HttpDeserialize<GetApiResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetApiResponse {
        // Non-success statuses never reach body parsing; the error path handles them instead.
        if (!response.status.isSuccess()) {
            throwGetApiError(context, response)
        }

        val builder = GetApiResponse.builder()

        // When readAll returns null the body step is skipped, so the response is built from an
        // empty builder.
        response.body.readAll()?.let { payload ->
            deserializeGetApiOperationBody(builder, payload)
        }

        return builder.build()
    }
}
