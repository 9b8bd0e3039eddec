/*
 * Builds the HTTP request that lists the API mappings of a domain name: a GET to a path under
 * /v2/domainnames, with the encoded domain name as its label, plus optional paging parameters. No
 * body and no content type are set.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.GetApiMappingsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.encodeLabel

internal class GetApiMappingsOperationSerializer : HttpSerialize<GetApiMappingsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetApiMappingsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = "GET"
        // encodeLabel percent-encodes the domain name so it can be placed in the path as a
        // segment.
        builder.path = "/v2/domainnames/${input.domainName?.encodeLabel()}/apimappings"
        // A query parameter is sent only when it is set.
        input.maxResults?.let { builder.parameters["maxResults"] = it }
        input.nextToken?.let { builder.parameters["nextToken"] = it }
        return builder
    }
}
