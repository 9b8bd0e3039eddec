/*
 * Turns the HTTP response of a ReimportApi call into a ReimportApiResponse, or throws a service
 * exception. A successful status leads to reading the whole body and, if there is one, walking its
 * JSON object into a response builder, which is then built. Any other status goes to
 * throwReimportApiError, which returns Nothing. That function reads the body, parses restJson1
 * error details from headers and payload, and then throws either a modeled exception picked by
 * error code or the generic ApiGatewayV2Exception.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.apigatewayv2.model.ApiGatewayV2Exception
import aws.sdk.kotlin.services.apigatewayv2.model.ReimportApiResponse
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

/**
 * Used as the HttpDeserialize step for ReimportApi, so it sees the raw HttpResponse together with
 * the call's ExecutionContext.
 */
internal class ReimportApiOperationDeserializer : HttpDeserialize<ReimportApiResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ReimportApiResponse {
        // For any non-success status, throwReimportApiError always throws, so the success path
        // below is never reached for an error response.
        if (!response.status.isSuccess()) {
            throwReimportApiError(context, response)
        }

        // The builder starts empty, and any field absent from the JSON is left unset on it.
        val builder = ReimportApiResponse.Builder()

        // readAll gives a nullable value here, and a null body skips parsing, so the result is
        // built from an empty builder.
        response.body.readAll()?.let { payload ->
            deserializeReimportApiOperationBody(builder, payload)
        }

        return builder.build()
    }
}

/**
 * The field descriptors are built fresh on each call, and each one pairs a JSON key with the kind
 * of value the deserializer expects under it.
 */
private suspend fun deserializeReimportApiOperationBody(builder: ReimportApiResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APIENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiEndpoint"))

    val APIGATEWAYMANAGED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("apiGatewayManaged"))

    val APIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiId"))

    val APIKEYSELECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiKeySelectionExpression"))

    val CORSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("corsConfiguration"))

    // Declared as Timestamp, so createdDate is read as a time value rather than as a plain string.
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))

    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))

    val DISABLEEXECUTEAPIENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("disableExecuteApiEndpoint"))

    val DISABLESCHEMAVALIDATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("disableSchemaValidation"))

    // importInfo and warnings are lists, tags is a map and corsConfiguration is a nested struct,
    // so each needs more than a scalar read.
    val IMPORTINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("importInfo"))

    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

    val PROTOCOLTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocolType"))

    val ROUTESELECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("routeSelectionExpression"))

    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))

    val WARNINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("warnings"))

    // The object descriptor groups all 16 field descriptors so that keys found in the payload can
    // be matched to a field.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build(
        ObjectDescriptorFields(
            APIENDPOINT_DESCRIPTOR,
            APIGATEWAYMANAGED_DESCRIPTOR,
            APIID_DESCRIPTOR,
            APIKEYSELECTIONEXPRESSION_DESCRIPTOR,
            CORSCONFIGURATION_DESCRIPTOR,
            CREATEDDATE_DESCRIPTOR,
            DESCRIPTION_DESCRIPTOR,
            DISABLEEXECUTEAPIENDPOINT_DESCRIPTOR,
            DISABLESCHEMAVALIDATION_DESCRIPTOR,
            IMPORTINFO_DESCRIPTOR,
            NAME_DESCRIPTOR,
            PROTOCOLTYPE_DESCRIPTOR,
            ROUTESELECTIONEXPRESSION_DESCRIPTOR,
            TAGS_DESCRIPTOR,
            VERSION_DESCRIPTOR,
            WARNINGS_DESCRIPTOR,
        )
    )
    // The reader gets the same descriptor instances, the builder to fill and this deserializer, so
    // it reads each matched field's value from the payload being walked.
    deserializer.deserializeStruct(
        OBJ_DESCRIPTOR,
        ReimportApiOperationBodyFieldReader(
            APIENDPOINT_DESCRIPTOR,
            builder,
            APIGATEWAYMANAGED_DESCRIPTOR,
            APIID_DESCRIPTOR,
            APIKEYSELECTIONEXPRESSION_DESCRIPTOR,
            CORSCONFIGURATION_DESCRIPTOR,
            deserializer,
            CREATEDDATE_DESCRIPTOR,
            DESCRIPTION_DESCRIPTOR,
            DISABLEEXECUTEAPIENDPOINT_DESCRIPTOR,
            DISABLESCHEMAVALIDATION_DESCRIPTOR,
            IMPORTINFO_DESCRIPTOR,
            NAME_DESCRIPTOR,
            PROTOCOLTYPE_DESCRIPTOR,
            ROUTESELECTIONEXPRESSION_DESCRIPTOR,
            TAGS_DESCRIPTOR,
            VERSION_DESCRIPTOR,
            WARNINGS_DESCRIPTOR,
        )
    )
}

/**
 * The return type is Nothing because every path ends in a throw: parse failure, modeled exception
 * or generic exception.
 */
private suspend fun throwReimportApiError(context: ExecutionContext, response: HttpResponse): Nothing {
    // parse HTTP error response into generic modeled service exceptions
    val payload = response.body.readAll()
    // The body has already been consumed by readAll, so the bytes are attached to wrappedResponse
    // and later readers see the same payload.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // The error code and message are taken from the response headers and the payload.
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (e: Exception) {
        // If the error body cannot be parsed, the failure is kept as the cause, and metadata is
        // set with null error details because none were parsed.
        throw UnknownServiceErrorException("failed to parse response as restJson1 error", e)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // prefer the error code to determine the proper modeled exception/deserializer
    errorDetails.code?.let { code ->
        val modeledExceptionDeserializer = when (code) {
            "BadRequestException" -> BadRequestExceptionDeserializer()
            "NotFoundException" -> NotFoundExceptionDeserializer()
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
            "ConflictException" -> ConflictExceptionDeserializer()
            else -> null
        }

        // A null code, or a code not in the table above, skips this block and falls through to the
        // generic ApiGatewayV2Exception, whose message may itself be null, with the same metadata.
        if (modeledExceptionDeserializer != null) {
            // The modeled deserializer reads wrappedResponse, not response, because the original
            // body stream has already been read.
            val modeledException = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
            // The parsed error details are attached after deserialization, so the thrown exception
            // carries both its modeled fields and the code and message.
            modeledException.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw modeledException
        }
    }

    // either no error code was present or one was encountered for which
    // no modeled exception has been implemented
    throw ApiGatewayV2Exception(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
}
