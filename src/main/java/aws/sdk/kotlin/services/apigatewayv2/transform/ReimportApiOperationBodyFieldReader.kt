/*
 * Reads the members of a ReimportApi response body into a ReimportApiResponse builder, acting as
 * the field-iterator block of a struct read. Scalars and enum strings come from the iterator. The
 * CORS object, the string lists and the tag map are read through the shared deserializer, which
 * must be the one the iterator walks: each nested reader starts at the value after the matched key
 * and leaves the stream at the next member. The constructor interleaves the builder and the
 * deserializer among the descriptors, so positional callers must follow that exact parameter
 * order.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.ProtocolType
import aws.sdk.kotlin.services.apigatewayv2.model.ReimportApiResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Reads the members of a ReimportApi response body into the builder, matched by descriptor; a member
 * that no descriptor names is skipped.
 */
internal class ReimportApiOperationBodyFieldReader(
    private val apiEndpointDescriptor: SdkFieldDescriptor,
    private val builder: ReimportApiResponse.Builder,
    private val apiGatewayManagedDescriptor: SdkFieldDescriptor,
    private val apiIdDescriptor: SdkFieldDescriptor,
    private val apiKeySelectionExpressionDescriptor: SdkFieldDescriptor,
    private val corsConfigurationDescriptor: SdkFieldDescriptor,
    private val deserializer: Deserializer,
    private val createdDateDescriptor: SdkFieldDescriptor,
    private val descriptionDescriptor: SdkFieldDescriptor,
    private val disableExecuteApiEndpointDescriptor: SdkFieldDescriptor,
    private val disableSchemaValidationDescriptor: SdkFieldDescriptor,
    private val importInfoDescriptor: SdkFieldDescriptor,
    private val nameDescriptor: SdkFieldDescriptor,
    private val protocolTypeDescriptor: SdkFieldDescriptor,
    private val routeSelectionExpressionDescriptor: SdkFieldDescriptor,
    private val tagsDescriptor: SdkFieldDescriptor,
    private val versionDescriptor: SdkFieldDescriptor,
    private val warningsDescriptor: SdkFieldDescriptor
) : suspend (Deserializer.FieldIterator) -> Unit {

    /**
     * Loops until findNextFieldIndex returns null at the end of the object. A member that matches
     * no descriptor is skipped with skipValue.
     */
    override suspend fun invoke(fields: Deserializer.FieldIterator) {
        loop@ while (true) {
            when (fields.findNextFieldIndex()) {
                apiEndpointDescriptor.index -> builder.apiEndpoint = fields.deserializeString()
                apiGatewayManagedDescriptor.index -> builder.apiGatewayManaged = fields.deserializeBoolean()
                apiIdDescriptor.index -> builder.apiId = fields.deserializeString()
                apiKeySelectionExpressionDescriptor.index -> builder.apiKeySelectionExpression = fields.deserializeString()
                corsConfigurationDescriptor.index -> builder.corsConfiguration = deserializeCorsDocument(deserializer)
                // createdDate is sent as an ISO 8601 string and parsed into an Instant.
                createdDateDescriptor.index -> builder.createdDate = Instant.fromIso8601(fields.deserializeString())
                descriptionDescriptor.index -> builder.description = fields.deserializeString()
                disableExecuteApiEndpointDescriptor.index -> builder.disableExecuteApiEndpoint = fields.deserializeBoolean()
                disableSchemaValidationDescriptor.index -> builder.disableSchemaValidation = fields.deserializeBoolean()
                // importInfo and warnings are both string arrays, and each read creates a fresh
                // StringListReader.
                importInfoDescriptor.index -> builder.importInfo = deserializer.deserializeList(importInfoDescriptor, StringListReader())
                nameDescriptor.index -> builder.name = fields.deserializeString()
                // The protocol type arrives as a string and is mapped to ProtocolType by
                // fromValue.
                protocolTypeDescriptor.index -> builder.protocolType = ProtocolType.fromValue(fields.deserializeString())
                routeSelectionExpressionDescriptor.index -> builder.routeSelectionExpression = fields.deserializeString()
                // Tags are a string-to-string map, read with StringMapReader from the same stream.
                tagsDescriptor.index -> builder.tags = deserializer.deserializeMap(tagsDescriptor, StringMapReader())
                versionDescriptor.index -> builder.version = fields.deserializeString()
                warningsDescriptor.index -> builder.warnings = deserializer.deserializeList(warningsDescriptor, StringListReader())
                null -> break@loop
                else -> fields.skipValue()
            }
        }
    }
}
