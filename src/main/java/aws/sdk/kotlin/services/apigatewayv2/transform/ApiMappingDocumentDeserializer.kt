/*
 * Reads one API mapping JSON object into an ApiMapping value using the same descriptor-and-loop
 * pattern. Four string descriptors are registered, each matched field index writes its string into
 * the builder, and build runs after the object closes. A member that appears twice keeps its last
 * value, since each match simply overwrites the builder property.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.ApiMapping
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one API mapping object; members absent from the input stay null.
 */
internal suspend fun deserializeApiMappingDocument(deserializer: Deserializer): ApiMapping {
    val builder = ApiMapping.Builder()
    val APIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiId"))
    val APIMAPPINGID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiMappingId"))
    val APIMAPPINGKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiMappingKey"))
    val STAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stage"))
    // A descriptor's index is meaningful only once it is registered here, so a new member needs
    // both a descriptor and a field call before its branch below can match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APIID_DESCRIPTOR)
        field(APIMAPPINGID_DESCRIPTOR)
        field(APIMAPPINGKEY_DESCRIPTOR)
        field(STAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                APIID_DESCRIPTOR.index -> builder.apiId = deserializeString()
                APIMAPPINGID_DESCRIPTOR.index -> builder.apiMappingId = deserializeString()
                APIMAPPINGKEY_DESCRIPTOR.index -> builder.apiMappingKey = deserializeString()
                STAGE_DESCRIPTOR.index -> builder.stage = deserializeString()
                // null marks the end of the object. Unknown members reach skipValue, which keeps
                // the reader positioned at the next member.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
