/*
 * Turns a GetStage HTTP response into a GetStageResponse, or throws a service exception. The
 * deserializer checks the status first. On success it reads the whole body and passes it to
 * deserializeGetStageOperationBody. That function builds one descriptor per JSON key and lets a
 * field reader fill the shared builder. On failure, throwGetStageError buffers the body once,
 * parses the restJson1 error code and chooses a typed exception deserializer. The wrapped response
 * carries the buffered bytes to later readers.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.apigatewayv2.model.ApiGatewayV2Exception
import aws.sdk.kotlin.services.apigatewayv2.model.GetStageResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetStageOperationDeserializer : HttpDeserialize<GetStageResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetStageResponse {
        // Error statuses branch off before the body is read; throwGetStageError throws on each of
        // its paths, so only successful statuses reach the builder below.
        if (!response.status.isSuccess()) {
            throwGetStageError(context, response)
        }

        val builder = GetStageResponse.Builder()

        // A null result from readAll skips field parsing, so build() runs with every field still
        // unset.
        response.body.readAll()?.let { payload ->
            deserializeGetStageOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun deserializeGetStageOperationBody(builder: GetStageResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON key with its serial kind; they are locals, so they are rebuilt
    // on every call.
    val ACCESSLOGSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("accessLogSettings"))
    val APIGATEWAYMANAGED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("apiGatewayManaged"))
    val AUTODEPLOY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("autoDeploy"))
    val CLIENTCERTIFICATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientCertificateId"))
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
    val DEFAULTROUTESETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("defaultRouteSettings"))
    val DEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val LASTDEPLOYMENTSTATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastDeploymentStatusMessage"))
    val LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedDate"))
    val ROUTESETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("routeSettings"))
    val STAGENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stageName"))
    val STAGEVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("stageVariables"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // The object descriptor lists every key the struct walk will recognise for this response.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build(
        ObjectDescriptorFields(
            ACCESSLOGSETTINGS_DESCRIPTOR,
            APIGATEWAYMANAGED_DESCRIPTOR,
            AUTODEPLOY_DESCRIPTOR,
            CLIENTCERTIFICATEID_DESCRIPTOR,
            CREATEDDATE_DESCRIPTOR,
            DEFAULTROUTESETTINGS_DESCRIPTOR,
            DEPLOYMENTID_DESCRIPTOR,
            DESCRIPTION_DESCRIPTOR,
            LASTDEPLOYMENTSTATUSMESSAGE_DESCRIPTOR,
            LASTUPDATEDDATE_DESCRIPTOR,
            ROUTESETTINGS_DESCRIPTOR,
            STAGENAME_DESCRIPTOR,
            STAGEVARIABLES_DESCRIPTOR,
            TAGS_DESCRIPTOR
        )
    )
    // deserializeStruct walks the JSON object; the field reader gets the builder, this same
    // deserializer for nested values and the same descriptor instances it matches fields against.
    deserializer.deserializeStruct(
        OBJ_DESCRIPTOR,
        GetStageOperationBodyFieldReader(
            ACCESSLOGSETTINGS_DESCRIPTOR,
            builder,
            deserializer,
            APIGATEWAYMANAGED_DESCRIPTOR,
            AUTODEPLOY_DESCRIPTOR,
            CLIENTCERTIFICATEID_DESCRIPTOR,
            CREATEDDATE_DESCRIPTOR,
            DEFAULTROUTESETTINGS_DESCRIPTOR,
            DEPLOYMENTID_DESCRIPTOR,
            DESCRIPTION_DESCRIPTOR,
            LASTDEPLOYMENTSTATUSMESSAGE_DESCRIPTOR,
            LASTUPDATEDDATE_DESCRIPTOR,
            ROUTESETTINGS_DESCRIPTOR,
            STAGENAME_DESCRIPTOR,
            STAGEVARIABLES_DESCRIPTOR,
            TAGS_DESCRIPTOR
        )
    )
}

internal suspend fun throwGetStageError(context: ExecutionContext, response: HttpResponse) {
    // The body is read in full here, once, because both the code parser and a typed exception
    // deserializer need it.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the payload cannot be parsed as a restJson1 error, the cause is wrapped in an
    // UnknownServiceErrorException, metadata is attached with null error details, and that
    // exception is thrown instead.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = UnknownServiceErrorException("failed to parse response as restJson1 error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // Only these two codes get typed exceptions; any other code throws a plain service exception
    // carrying the message and the same response metadata.
    val exDeserializer: HttpDeserialize<ApiGatewayV2Exception> = when(errorDetails.code) {
        "NotFoundException" -> NotFoundExceptionDeserializer()
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
        else -> throw ApiGatewayV2Exception(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }

    // The typed deserializer is given the wrapped response with the buffered payload, as the
    // original body has been read.
    val ex = exDeserializer.deserialize(context, wrappedResponse)
    // Response metadata and the parsed code and message are attached to the typed exception before
    // it is thrown, as in the fallback branch.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
