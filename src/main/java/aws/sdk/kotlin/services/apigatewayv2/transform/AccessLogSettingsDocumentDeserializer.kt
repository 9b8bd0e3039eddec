/*
 * Reads one access-log settings JSON object into an AccessLogSettings value. Two string field
 * descriptors are registered on an object descriptor; a loop then asks the struct iterator for the
 * next known field index and stores each value in a builder, which is built once the object ends.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.AccessLogSettings
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one access log settings object; members absent from the input stay null.
 */
internal suspend fun deserializeAccessLogSettingsDocument(deserializer: Deserializer): AccessLogSettings {
    val builder = AccessLogSettings.Builder()
    val DESTINATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationArn"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("format"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONARN_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
    }
    // findNextFieldIndex returns null once the object is exhausted, which ends the loop. Members
    // with any other name go to skipValue, so unrecognized input does not stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DESTINATIONARN_DESCRIPTOR.index -> builder.destinationArn = deserializeString()
                FORMAT_DESCRIPTOR.index -> builder.format = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
