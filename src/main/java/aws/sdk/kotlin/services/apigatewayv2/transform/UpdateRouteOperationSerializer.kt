/*
 * Turns an UpdateRouteRequest into a PATCH request. apiId and routeId go into the path as encoded
 * labels, and the other members form a JSON body built by serializeUpdateRouteOperationBody. The
 * body function builds its field descriptors afresh on each call and registers them in one object
 * descriptor. It then writes only the members that are non-null. Request parameter values are
 * written as nested objects by serializeParameterConstraintsDocument.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.UpdateRouteRequest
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

internal class UpdateRouteOperationSerializer : HttpSerialize<UpdateRouteRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateRouteRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = "PATCH"
        // With apiId a1 and routeId r1, as in the client test, the path is /v2/apis/a1/routes/r1.
        builder.path = "/v2/apis/${input.apiId?.encodeLabel()}/routes/${input.routeId?.encodeLabel()}"
        // The header declares the JSON that the body function writes.
        builder.headers["Content-Type"] = "application/json"
        builder.body = serializeUpdateRouteOperationBody(context, input)
        return builder
    }
}

/**
 * Builds the JSON body for an UpdateRoute call. A member that is not set is left out of the body.
 */
internal fun serializeUpdateRouteOperationBody(context: ExecutionContext, input: UpdateRouteRequest): ByteArray {
    // Each call uses a fresh serializer, so no output carries over from one request to the next.
    val serializer = JsonSerializer()
    // The JsonSerialName of each descriptor is the key written in the body. apiId and routeId have
    // no descriptor because they travel only in the path.
    val APIKEYREQUIRED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("apiKeyRequired"))
    val AUTHORIZATIONSCOPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("authorizationScopes"))
    val AUTHORIZATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("authorizationType"))
    val AUTHORIZERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("authorizerId"))
    val MODELSELECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("modelSelectionExpression"))
    val OPERATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("operationName"))
    val REQUESTMODELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("requestModels"))
    val REQUESTPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("requestParameters"))
    val ROUTEKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("routeKey"))
    val ROUTERESPONSESELECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("routeResponseSelectionExpression"))
    val TARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("target"))
    // serializeStruct is driven by this object descriptor, and every field written below is one of
    // the eleven registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APIKEYREQUIRED_DESCRIPTOR)
        field(AUTHORIZATIONSCOPES_DESCRIPTOR)
        field(AUTHORIZATIONTYPE_DESCRIPTOR)
        field(AUTHORIZERID_DESCRIPTOR)
        field(MODELSELECTIONEXPRESSION_DESCRIPTOR)
        field(OPERATIONNAME_DESCRIPTOR)
        field(REQUESTMODELS_DESCRIPTOR)
        field(REQUESTPARAMETERS_DESCRIPTOR)
        field(ROUTEKEY_DESCRIPTOR)
        field(ROUTERESPONSESELECTIONEXPRESSION_DESCRIPTOR)
        field(TARGET_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each ?.let writes its field only when it is set, so an unset member is absent from the
        // body rather than sent as null.
        input.apiKeyRequired?.let { field(APIKEYREQUIRED_DESCRIPTOR, it) }
        // Only a null list leaves the key out; an empty list is still written as []. In the client
        // test the two scopes are written as ["orders/read","orders/write"].
        if (input.authorizationScopes != null) {
            listField(AUTHORIZATIONSCOPES_DESCRIPTOR) {
                for (el0 in input.authorizationScopes) {
                    serializeString(el0)
                }
            }
        }
        // The enum is written as its value string, the same string that
        // AuthorizationType.fromValue reads back in the body reader.
        input.authorizationType?.let { field(AUTHORIZATIONTYPE_DESCRIPTOR, it.value) }
        input.authorizerId?.let { field(AUTHORIZERID_DESCRIPTOR, it) }
        input.modelSelectionExpression?.let { field(MODELSELECTIONEXPRESSION_DESCRIPTOR, it) }
        input.operationName?.let { field(OPERATIONNAME_DESCRIPTOR, it) }
        if (input.requestModels != null) {
            mapField(REQUESTMODELS_DESCRIPTOR) {
                // Entries are written in the map's own iteration order, with string values written
                // as they are.
                for ((key, value) in input.requestModels) {
                    entry(key, value)
                }
            }
        }
        if (input.requestParameters != null) {
            mapField(REQUESTPARAMETERS_DESCRIPTOR) {
                // Parameter values are objects, so each one is written through
                // serializeParameterConstraintsDocument rather than as a plain string.
                for ((key, value) in input.requestParameters) {
                    entry(key, value, ::serializeParameterConstraintsDocument)
                }
            }
        }
        input.routeKey?.let { field(ROUTEKEY_DESCRIPTOR, it) }
        input.routeResponseSelectionExpression?.let { field(ROUTERESPONSESELECTIONEXPRESSION_DESCRIPTOR, it) }
        input.target?.let { field(TARGET_DESCRIPTOR, it) }
    }
    // When no body member is set, these bytes hold an empty JSON object.
    return serializer.toByteArray()
}
