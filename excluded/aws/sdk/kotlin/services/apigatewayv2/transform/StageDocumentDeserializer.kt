/*
 * Builds a Stage from a JSON object. It declares one field descriptor per JSON member, pairing
 * each kind with its key, and groups them into an object descriptor. That descriptor goes to
 * deserializeStruct, along with a StageDocumentFieldReader constructed from the shared builder,
 * the deserializer and every field descriptor. The builder exists before reading starts and is
 * built only after deserializeStruct returns, so the reader fills it and the function only returns
 * it.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.Stage
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

suspend fun deserializeStageDocument(deserializer: Deserializer): Stage {
    val builder = Stage.builder()
    // Descriptors are recreated on every call and never leave this function. Each one's JSON name
    // must match the wire key exactly, and its kind fixes how the value is read. Struct is used
    // for the two nested objects, Map for routeSettings, stageVariables and tags, and Timestamp
    // for the two dates.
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

    // This list holds all fourteen field descriptors, and the reader below receives the same
    // instances. Adding or removing a member means updating this list, the reader arguments and
    // the declarations together.
    val OBJ_DESCRIPTOR =
        SdkObjectDescriptor.build(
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
                TAGS_DESCRIPTOR,
            ),
        )

    // The reader's parameters are positional, with accessLogSettings first, then the builder and
    // deserializer, then the rest. Reordering these arguments would hand the wrong descriptor to a
    // parameter.
    deserializer.deserializeStruct(
        OBJ_DESCRIPTOR,
        StageDocumentFieldReader(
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
            TAGS_DESCRIPTOR,
        ),
    )
    // If deserializeStruct throws, this line is never reached and no partly filled Stage is
    // returned.
    return builder.build()
}
