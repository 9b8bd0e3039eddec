/*
 * Turns the HTTP response of an UpdateRoute call into an UpdateRouteResponse or a thrown
 * exception. On a success status, the whole body is read and, if present, parsed as a JSON object
 * into a response builder that is then built. The builder is built even when there is no body. On
 * any other status, throwUpdateRouteError reads the body, parses it as a restJson1 error, and maps
 * the error code to a typed exception or a generic service one. It returns Nothing, so it always
 * throws.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.apigatewayv2.model.ApiGatewayV2Exception
import aws.sdk.kotlin.services.apigatewayv2.model.UpdateRouteResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class UpdateRouteOperationDeserializer : HttpDeserialize<UpdateRouteResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateRouteResponse {
        // A status outside the success range, such as 404, never reaches the builder, because the
        // called function only exits by throwing.
        if (!response.status.isSuccess()) {
            throwUpdateRouteError(context, response)
        }

        val builder = UpdateRouteResponse.Builder()

        // When readAll gives null, no field is parsed and build still returns a response with
        // nothing set from the body.
        response.body.readAll()?.let { payload ->
            deserializeUpdateRouteOperationBody(builder, payload)
        }

        return builder.build()
    }
}

/**
 * Descriptors are created anew on every call. Each one goes both into OBJ_DESCRIPTOR and to the
 * field reader, so a new response field belongs in both lists.
 */
internal suspend fun deserializeUpdateRouteOperationBody(builder: UpdateRouteResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The SerialKind states the JSON type expected for each key: authorizationScopes is a list,
    // requestModels and requestParameters are maps, and the rest are booleans or strings.
    val APIGATEWAYMANAGED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("apiGatewayManaged"))
    val APIKEYREQUIRED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("apiKeyRequired"))
    val AUTHORIZATIONSCOPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("authorizationScopes"))
    val AUTHORIZATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("authorizationType"))
    val AUTHORIZERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("authorizerId"))
    val MODELSELECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("modelSelectionExpression"))
    val OPERATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("operationName"))
    val REQUESTMODELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("requestModels"))
    val REQUESTPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("requestParameters"))
    val ROUTEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("routeId"))
    val ROUTEKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("routeKey"))
    val ROUTERESPONSESELECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("routeResponseSelectionExpression"))
    val TARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("target"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build(
        ObjectDescriptorFields(
            APIGATEWAYMANAGED_DESCRIPTOR,
            APIKEYREQUIRED_DESCRIPTOR,
            AUTHORIZATIONSCOPES_DESCRIPTOR,
            AUTHORIZATIONTYPE_DESCRIPTOR,
            AUTHORIZERID_DESCRIPTOR,
            MODELSELECTIONEXPRESSION_DESCRIPTOR,
            OPERATIONNAME_DESCRIPTOR,
            REQUESTMODELS_DESCRIPTOR,
            REQUESTPARAMETERS_DESCRIPTOR,
            ROUTEID_DESCRIPTOR,
            ROUTEKEY_DESCRIPTOR,
            ROUTERESPONSESELECTIONEXPRESSION_DESCRIPTOR,
            TARGET_DESCRIPTOR
        )
    )
    // The reader's arguments are positional, and the builder and deserializer sit between
    // descriptors, so this order must follow the reader's constructor and not the descriptor list
    // above.
    deserializer.deserializeStruct(
        OBJ_DESCRIPTOR,
        UpdateRouteOperationBodyFieldReader(
            APIGATEWAYMANAGED_DESCRIPTOR,
            builder,
            APIKEYREQUIRED_DESCRIPTOR,
            AUTHORIZATIONSCOPES_DESCRIPTOR,
            deserializer,
            AUTHORIZATIONTYPE_DESCRIPTOR,
            AUTHORIZERID_DESCRIPTOR,
            MODELSELECTIONEXPRESSION_DESCRIPTOR,
            OPERATIONNAME_DESCRIPTOR,
            REQUESTMODELS_DESCRIPTOR,
            REQUESTPARAMETERS_DESCRIPTOR,
            ROUTEID_DESCRIPTOR,
            ROUTEKEY_DESCRIPTOR,
            ROUTERESPONSESELECTIONEXPRESSION_DESCRIPTOR,
            TARGET_DESCRIPTOR
        )
    )
}

internal suspend fun throwUpdateRouteError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body stream has already been consumed, so the already read bytes are carried in a
    // wrapped response that every exception deserializer below receives.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val ex2 = UnknownServiceErrorException("failed to parse response as restJson1 error", ex)
        setAseErrorMetadata(ex2, wrappedResponse, null)
        throw ex2
    }
    val code = errorDetails.code
    // Codes are matched as exact strings; for example, "ConflictException" goes to
    // ConflictExceptionDeserializer. Any unlisted or absent code gives null and falls to the
    // generic branch.
    val exception: ApiGatewayV2Exception? = when (code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> null
    }
    // The typed exception, or the fallback one with the message, gets the response and error
    // details attached.
    if (exception != null) {
        setAseErrorMetadata(exception, wrappedResponse, errorDetails)
        throw exception
    } else {
        // An unmatched code, such as one not listed above, still surfaces as ApiGatewayV2Exception
        // carrying the parsed message, unlike a parse failure, which raises
        // UnknownServiceErrorException.
        throw ApiGatewayV2Exception(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }
}
