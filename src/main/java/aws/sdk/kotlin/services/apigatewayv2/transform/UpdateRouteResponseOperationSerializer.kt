/*
 * Turns an UpdateRouteResponseRequest into a PATCH request. Its path holds apiId, routeId and
 * routeResponseId, and its JSON body holds the four remaining writable members. The body function
 * builds its descriptors on each call and registers them in one object descriptor. It writes only
 * the non-null members, and response parameters are nested through
 * serializeParameterConstraintsDocument.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.UpdateRouteResponseRequest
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

internal class UpdateRouteResponseOperationSerializer : HttpSerialize<UpdateRouteResponseRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateRouteResponseRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = "PATCH"
        // The path is built from two pieces joined with +. With apiId a1, routeId r1 and
        // routeResponseId rr1 it becomes /v2/apis/a1/routes/r1/routeresponses/rr1.
        builder.path = "/v2/apis/${input.apiId?.encodeLabel()}/routes/${input.routeId?.encodeLabel()}" +
            "/routeresponses/${input.routeResponseId?.encodeLabel()}"
        builder.headers["Content-Type"] = "application/json"
        builder.body = serializeUpdateRouteResponseOperationBody(context, input)
        return builder
    }
}

/**
 * Builds the JSON body for an UpdateRouteResponse call. A member that is not set is left out of
 * the body.
 */
internal fun serializeUpdateRouteResponseOperationBody(context: ExecutionContext, input: UpdateRouteResponseRequest): ByteArray {
    val serializer = JsonSerializer()
    // routeResponseId is not among these four descriptors because it is carried only in the path.
    val MODELSELECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("modelSelectionExpression"))
    val RESPONSEMODELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("responseModels"))
    val RESPONSEPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("responseParameters"))
    val ROUTERESPONSEKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("routeResponseKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MODELSELECTIONEXPRESSION_DESCRIPTOR)
        field(RESPONSEMODELS_DESCRIPTOR)
        field(RESPONSEPARAMETERS_DESCRIPTOR)
        field(ROUTERESPONSEKEY_DESCRIPTOR)
    }

    // Fields are written in the order of these statements, and each is guarded so that an unset
    // member leaves its key out.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.modelSelectionExpression?.let { field(MODELSELECTIONEXPRESSION_DESCRIPTOR, it) }
        // A null map leaves the key out, while an empty map is still written as {}.
        if (input.responseModels != null) {
            mapField(RESPONSEMODELS_DESCRIPTOR) {
                for ((key, value) in input.responseModels) {
                    // The client test sends application/json mapped to Order, which is written as
                    // one string entry.
                    entry(key, value)
                }
            }
        }
        if (input.responseParameters != null) {
            mapField(RESPONSEPARAMETERS_DESCRIPTOR) {
                for ((key, value) in input.responseParameters) {
                    // Each ParameterConstraints value is written as a nested object through
                    // serializeParameterConstraintsDocument.
                    entry(key, value, ::serializeParameterConstraintsDocument)
                }
            }
        }
        input.routeResponseKey?.let { field(ROUTERESPONSEKEY_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
