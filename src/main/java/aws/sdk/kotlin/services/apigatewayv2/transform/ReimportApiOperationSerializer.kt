/*
 * Builds the PUT request that reimports an API definition. The encoded apiId labels the path, and
 * basepath and failOnWarnings become query parameters when they are set. The definition text goes
 * into a JSON body built by a separate function. The Content-Type header is always
 * application/json, even when the body object is empty.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.ReimportApiRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class ReimportApiOperationSerializer : HttpSerialize<ReimportApiRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ReimportApiRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = "PUT"
        builder.path = "/v2/apis/${input.apiId?.encodeLabel()}"
        // A query parameter is sent only when it is set.
        input.basepath?.let { builder.parameters["basepath"] = it }
        // The boolean is rendered with toString, so true is sent as the text true.
        input.failOnWarnings?.let { builder.parameters["failOnWarnings"] = it.toString() }
        builder.headers["Content-Type"] = "application/json"
        builder.body = serializeReimportApiOperationBody(context, input)
        return builder
    }
}

/**
 * Builds the JSON body: the definition text as the member `body`, left out when it is not set.
 */
internal fun serializeReimportApiOperationBody(context: ExecutionContext, input: ReimportApiRequest): ByteArray {
    val serializer = JsonSerializer()
    val BODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("body"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BODY_DESCRIPTOR)
    }
    // When body is unset, no member is written and the request carries an empty JSON object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.body?.let { field(BODY_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
