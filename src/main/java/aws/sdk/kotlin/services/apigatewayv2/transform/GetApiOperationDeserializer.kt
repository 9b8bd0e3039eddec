/*
 * Turns a GetApi HTTP response into a GetApiResponse. A non-success status goes to the error
 * reader shared with GetStage before the body is touched. Otherwise the whole body is read and,
 * when present, parsed as a JSON object whose members are written into a builder one by one. Each
 * recognised member is paired with a field descriptor. The parse loop dispatches on that
 * descriptor's index to convert the value (string, boolean, timestamp, enum, nested struct, list
 * or map) before the builder is built.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.GetApiResponse
import aws.sdk.kotlin.services.apigatewayv2.model.ProtocolType
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal class GetApiOperationDeserializer : HttpDeserialize<GetApiResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetApiResponse {
        // The status is checked first so that an error body is never parsed as a GetApiResponse.
        if (!response.status.isSuccess()) {
            throwGetApiError(context, response)
        }

        // The builder starts empty, so any member absent from the body stays unset in the built
        // response.
        val builder = GetApiResponse.Builder()

        // readAll yields the full body; a null result skips parsing entirely, so a bodiless
        // success still returns a response with no members set.
        response.body.readAll()?.let { payload ->
            deserializeGetApiOperationBody(builder, payload)
        }

        return builder.build()
    }
}

/**
 * Fills the builder from a JSON body; members that no descriptor names are skipped.
 */
internal suspend fun deserializeGetApiOperationBody(builder: GetApiResponse.Builder, payload: ByteArray) {
    // All descriptors are local and rebuilt on every call; each JsonSerialName must equal the
    // member name as it appears in the JSON body for that member to be recognised.
    val deserializer = JsonDeserializer(payload)
    val APIENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiEndpoint"))
    val APIGATEWAYMANAGED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("apiGatewayManaged"))
    val APIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiId"))
    val APIKEYSELECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiKeySelectionExpression"))
    val CORSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("corsConfiguration"))
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DISABLEEXECUTEAPIENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("disableExecuteApiEndpoint"))
    val DISABLESCHEMAVALIDATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("disableSchemaValidation"))
    val IMPORTINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("importInfo"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROTOCOLTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocolType"))
    val ROUTESELECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("routeSelectionExpression"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val WARNINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("warnings"))
    // The dispatch below compares against each descriptor's index, so every descriptor handled
    // there has to be registered in this object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APIENDPOINT_DESCRIPTOR)
        field(APIGATEWAYMANAGED_DESCRIPTOR)
        field(APIID_DESCRIPTOR)
        field(APIKEYSELECTIONEXPRESSION_DESCRIPTOR)
        field(CORSCONFIGURATION_DESCRIPTOR)
        field(CREATEDDATE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DISABLEEXECUTEAPIENDPOINT_DESCRIPTOR)
        field(DISABLESCHEMAVALIDATION_DESCRIPTOR)
        field(IMPORTINFO_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROTOCOLTYPE_DESCRIPTOR)
        field(ROUTESELECTIONEXPRESSION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
        field(WARNINGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads members one at a time until findNextFieldIndex returns null at the end of the
        // object; members matching no descriptor are skipped rather than failing the parse.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                APIENDPOINT_DESCRIPTOR.index -> builder.apiEndpoint = deserializeString()
                APIGATEWAYMANAGED_DESCRIPTOR.index -> builder.apiGatewayManaged = deserializeBoolean()
                APIID_DESCRIPTOR.index -> builder.apiId = deserializeString()
                APIKEYSELECTIONEXPRESSION_DESCRIPTOR.index -> builder.apiKeySelectionExpression = deserializeString()
                // The nested CORS struct is parsed by deserializeCorsDocument from the same
                // deserializer, continuing at the current position in the body.
                CORSCONFIGURATION_DESCRIPTOR.index -> builder.corsConfiguration = deserializeCorsDocument(deserializer)
                // The timestamp is sent as a JSON string and converted with the ISO-8601 parser.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = Instant.fromIso8601(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DISABLEEXECUTEAPIENDPOINT_DESCRIPTOR.index -> builder.disableExecuteApiEndpoint = deserializeBoolean()
                DISABLESCHEMAVALIDATION_DESCRIPTOR.index -> builder.disableSchemaValidation = deserializeBoolean()
                // importInfo and warnings are both lists of strings read with StringListReader,
                // while tags below is a string map read with StringMapReader.
                IMPORTINFO_DESCRIPTOR.index -> builder.importInfo = deserializer.deserializeList(IMPORTINFO_DESCRIPTOR, StringListReader())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The raw string is mapped to the ProtocolType enum through fromValue rather than
                // stored as text.
                PROTOCOLTYPE_DESCRIPTOR.index -> builder.protocolType = ProtocolType.fromValue(deserializeString())
                ROUTESELECTIONEXPRESSION_DESCRIPTOR.index -> builder.routeSelectionExpression = deserializeString()
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR, StringMapReader())
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                WARNINGS_DESCRIPTOR.index -> builder.warnings = deserializer.deserializeList(WARNINGS_DESCRIPTOR, StringListReader())
                // A null index marks the end of the object and leaves the loop; any other
                // unmatched index is consumed by skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * GetApi answers the same typed errors as GetStage (NotFound, TooManyRequests), so its error
 * response is read the same way.
 */
internal suspend fun throwGetApiError(context: ExecutionContext, response: HttpResponse) = throwGetStageError(context, response)
