/*
 * Builds the GET request for one stage. The encoded apiId and stageName are the two path labels
 * under /v2/apis, in that order. There are no query parameters and no body.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.GetStageRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.encodeLabel

internal class GetStageOperationSerializer : HttpSerialize<GetStageRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetStageRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = "GET"
        builder.path = "/v2/apis/${input.apiId?.encodeLabel()}/stages/${input.stageName?.encodeLabel()}"
        return builder
    }
}
