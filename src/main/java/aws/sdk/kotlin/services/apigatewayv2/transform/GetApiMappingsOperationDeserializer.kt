package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.GetApiMappingsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetApiMappingsOperationDeserializer : HttpDeserialize<GetApiMappingsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetApiMappingsResponse {
        // Non-success statuses go to throwGetApiMappingsError before any body is read, so error
        // payloads are never parsed as a GetApiMappingsResponse.
        if (!response.status.isSuccess()) throwGetApiMappingsError(context, response)

        val builder = GetApiMappingsResponse.builder()
        // A null body skips parsing, leaving every builder field unset in the returned response.
        response.body.readAll()?.let { deserializeGetApiMappingsOperationBody(builder, it) }
        return builder.build()
    }
}
