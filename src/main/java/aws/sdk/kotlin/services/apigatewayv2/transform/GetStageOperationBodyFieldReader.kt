/*
 * Reads the members of a GetStage response body into a GetStageResponse builder, acting as the
 * field-iterator block of a struct read. The caller supplies one descriptor per member, the
 * builder to fill, and the JsonDeserializer the body is read from. Scalars come from the iterator.
 * Nested objects and maps are read through the shared deserializer at the iterator's current
 * position, so both must refer to the same stream.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.GetStageResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Reads the members of a GetStage response body into the builder, matched by descriptor; a member
 * that no descriptor names is skipped.
 */
internal class GetStageOperationBodyFieldReader(
    private val accessLogSettingsDescriptor: SdkFieldDescriptor,
    private val builder: GetStageResponse.Builder,
    private val deserializer: JsonDeserializer,
    private val apiGatewayManagedDescriptor: SdkFieldDescriptor,
    private val autoDeployDescriptor: SdkFieldDescriptor,
    private val clientCertificateIdDescriptor: SdkFieldDescriptor,
    private val createdDateDescriptor: SdkFieldDescriptor,
    private val defaultRouteSettingsDescriptor: SdkFieldDescriptor,
    private val deploymentIdDescriptor: SdkFieldDescriptor,
    private val descriptionDescriptor: SdkFieldDescriptor,
    private val lastDeploymentStatusMessageDescriptor: SdkFieldDescriptor,
    private val lastUpdatedDateDescriptor: SdkFieldDescriptor,
    private val routeSettingsDescriptor: SdkFieldDescriptor,
    private val stageNameDescriptor: SdkFieldDescriptor,
    private val stageVariablesDescriptor: SdkFieldDescriptor,
    private val tagsDescriptor: SdkFieldDescriptor
) : suspend (Deserializer.FieldIterator) -> Unit {

    /**
     * Each iteration asks for the index of the next known member. The loop ends when
     * findNextFieldIndex returns null at the end of the object.
     */
    override suspend fun invoke(fields: Deserializer.FieldIterator) {
        loop@ while (true) {
            when (fields.findNextFieldIndex()) {
                // The nested reader consumes the whole access-log object and leaves the stream at
                // the next member, so the loop can continue from there.
                accessLogSettingsDescriptor.index -> builder.accessLogSettings = deserializeAccessLogSettingsDocument(deserializer)
                apiGatewayManagedDescriptor.index -> builder.apiGatewayManaged = fields.deserializeBoolean()
                autoDeployDescriptor.index -> builder.autoDeploy = fields.deserializeBoolean()
                clientCertificateIdDescriptor.index -> builder.clientCertificateId = fields.deserializeString()
                // Timestamps are sent as ISO 8601 strings, so both date members are read as
                // strings and then parsed into Instant.
                createdDateDescriptor.index -> builder.createdDate = Instant.fromIso8601(fields.deserializeString())
                defaultRouteSettingsDescriptor.index -> builder.defaultRouteSettings = deserializeRouteSettingsDocument(deserializer)
                deploymentIdDescriptor.index -> builder.deploymentId = fields.deserializeString()
                descriptionDescriptor.index -> builder.description = fields.deserializeString()
                lastDeploymentStatusMessageDescriptor.index -> builder.lastDeploymentStatusMessage = fields.deserializeString()
                lastUpdatedDateDescriptor.index -> builder.lastUpdatedDate = Instant.fromIso8601(fields.deserializeString())
                // The route settings map reader is given the deserializer so it can read each map
                // value as a nested route settings object.
                routeSettingsDescriptor.index -> builder.routeSettings = deserializer.deserializeMap(routeSettingsDescriptor, RouteSettingsMapReader(deserializer))
                stageNameDescriptor.index -> builder.stageName = fields.deserializeString()
                stageVariablesDescriptor.index -> builder.stageVariables = deserializer.deserializeMap(stageVariablesDescriptor, StringMapReader())
                tagsDescriptor.index -> builder.tags = deserializer.deserializeMap(tagsDescriptor, StringMapReader())
                null -> break@loop
                else -> fields.skipValue()
            }
        }
    }
}
