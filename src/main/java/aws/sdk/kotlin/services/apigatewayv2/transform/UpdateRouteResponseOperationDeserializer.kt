/*
 * Turns the HTTP response of an UpdateRouteResponse call into either a built
 * UpdateRouteResponseResponse or a thrown exception. The deserializer class checks the status
 * first, and only successful responses reach the builder. For those, the body is read whole and
 * parsed as a JSON object whose five named fields are described by field descriptors. The builder
 * and descriptors are handed to a field reader. Error responses are parsed as restJson1 error
 * details and dispatched on their code, and the resulting exception carries response metadata when
 * thrown.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.apigatewayv2.model.ApiGatewayV2Exception
import aws.sdk.kotlin.services.apigatewayv2.model.UpdateRouteResponseResponse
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

class UpdateRouteResponseOperationDeserializer : HttpDeserialize<UpdateRouteResponseResponse> {
    
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateRouteResponseResponse {
        // throwUpdateRouteResponseError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) {
            throwUpdateRouteResponseError(context, response)
        }

        val builder = UpdateRouteResponseResponse.Builder()
        // A null body skips parsing entirely, and build() then runs on an untouched builder.
        response.body.readAll()?.let { 
            deserializeUpdateRouteResponseOperationBody(builder, it)
        }
        return builder.build()
    }
}

/**
 * Descriptors are created per call, and the same instances go both into OBJ_DESCRIPTOR and into
 * the field reader, which writes into builder using deserializer.
 */
internal suspend fun deserializeUpdateRouteResponseOperationBody(builder: UpdateRouteResponseResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val MODELSELECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("modelSelectionExpression"))

    val RESPONSEMODELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("responseModels"))

    val RESPONSEPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("responseParameters"))

    val ROUTERESPONSEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("routeResponseId"))

    val ROUTERESPONSEKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("routeResponseKey"))


    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build(
        ObjectDescriptorFields(
            MODELSELECTIONEXPRESSION_DESCRIPTOR,
            RESPONSEMODELS_DESCRIPTOR,
            RESPONSEPARAMETERS_DESCRIPTOR,
            ROUTERESPONSEID_DESCRIPTOR,
            ROUTERESPONSEKEY_DESCRIPTOR
        )
    )

    deserializer.deserializeStruct(
        OBJ_DESCRIPTOR,
        UpdateRouteResponseOperationBodyFieldReader(
            MODELSELECTIONEXPRESSION_DESCRIPTOR,
            builder,
            RESPONSEMODELS_DESCRIPTOR,
            deserializer,
            RESPONSEPARAMETERS_DESCRIPTOR,
            ROUTERESPONSEID_DESCRIPTOR,
            ROUTERESPONSEKEY_DESCRIPTOR
        )
    )
}

internal suspend fun throwUpdateRouteResponseError(context: ExecutionContext, response: HttpResponse) : Nothing {
    // The body is read once and rewrapped with withPayload, so the modeled deserializer and the
    // error metadata both work from these same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // When even the error envelope cannot be parsed, the exception gets metadata with null
        // error details, since no code or message is known.
        throw UnknownServiceErrorException("failed to parse response as restJson1 error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Only these four codes map to modeled exceptions; any other code becomes a generic
    // ApiGatewayV2Exception carrying the message and the same response metadata.
    val modeledExceptionDeserializer = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer()
        "NotFoundException" -> NotFoundExceptionDeserializer()
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
        "ConflictException" -> ConflictExceptionDeserializer()
        else -> throw ApiGatewayV2Exception(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }

    // The wrapped response is passed rather than the original, so the modeled deserializer sees
    // the payload already read above.
    val modeledException = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
    // Metadata is attached after deserialization, so each modeled exception carries the parsed
    // error details as well as the response.
    setAseErrorMetadata(modeledException, wrappedResponse, errorDetails)
    throw modeledException
}
