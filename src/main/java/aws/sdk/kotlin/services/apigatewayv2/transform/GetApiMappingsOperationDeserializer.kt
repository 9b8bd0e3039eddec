/*
 * Turns a GetApiMappings HTTP response into a GetApiMappingsResponse or a thrown exception. A
 * non-success status goes straight to throwGetApiMappingsError, which never returns. Otherwise the
 * body is read and fed to the body function, which fills a builder that is then built. The error
 * path reads the body once, parses a restJson1 code and message, and picks an exception
 * deserializer by that code.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.apigatewayv2.model.ApiGatewayV2Exception
import aws.sdk.kotlin.services.apigatewayv2.model.ApiMapping
import aws.sdk.kotlin.services.apigatewayv2.model.GetApiMappingsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetApiMappingsOperationDeserializer : HttpDeserialize<GetApiMappingsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetApiMappingsResponse {
        // throwGetApiMappingsError returns Nothing, so the lines below run only for a success
        // status.
        if (!response.status.isSuccess()) throwGetApiMappingsError(context, response)

        val builder = GetApiMappingsResponse.Builder()
        // If readAll yields null, no field is set before build.
        response.body.readAll()?.let { deserializeGetApiMappingsOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Fills the builder from a JSON body: the mappings in their order, null items dropped, and the
 * token of the next page.
 */
internal suspend fun deserializeGetApiMappingsOperationBody(builder: GetApiMappingsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("items"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build(
        GetApiMappingsOperationBodyDescriptorFields(ITEMS_DESCRIPTOR, NEXTTOKEN_DESCRIPTOR)
    )
    // findNextFieldIndex gives the index of the next known key, null at the end of the object, and
    // anything else for keys not described here, whose values are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // A repeated "items" key replaces the earlier list rather than appending to it.
                ITEMS_DESCRIPTOR.index -> builder.items = deserializer.deserializeList(ITEMS_DESCRIPTOR) {
                    val col0 = mutableListOf<ApiMapping>()
                    while (hasNextElement()) {
                        // deserializeNull consumes the null token so the loop can move on; for [a,
                        // null, b] the list becomes [a, b].
                        if (nextHasValue()) col0.add(deserializeApiMappingDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                // A repeated "nextToken" key keeps the last value.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal suspend fun throwGetApiMappingsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The wrapped response carries the bytes already read, so the chosen exception deserializer
    // and the error metadata can still use the body.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw UnknownServiceErrorException("failed to parse response as restJson1 error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // GetApiMappings names three typed errors; any other code becomes a plain ApiGatewayV2Exception.
    val modeledExceptionDeserializer: HttpDeserialize<ApiGatewayV2Exception> = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer()
        "NotFoundException" -> NotFoundExceptionDeserializer()
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
        else -> throw ApiGatewayV2Exception(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }
    val modeledException = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
    // Metadata is attached after the typed exception is built, using the same parsed details as
    // the fallback path.
    setAseErrorMetadata(modeledException, wrappedResponse, errorDetails)
    throw modeledException
}
