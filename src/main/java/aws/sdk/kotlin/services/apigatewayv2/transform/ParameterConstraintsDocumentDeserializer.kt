/*
 * Reads one parameter constraints JSON object, whose only known member is the boolean required.
 * Other members are skipped, and an object without required yields constraints with required set
 * to null. The loop ends when findNextFieldIndex reports the end of the object.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.ParameterConstraints
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one parameter constraints object; members absent from the input stay null.
 */
internal suspend fun deserializeParameterConstraintsDocument(deserializer: Deserializer): ParameterConstraints {
    val builder = ParameterConstraints.Builder()
    // The serial name must stay "required" to match the serializer for this type.
    val REQUIRED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("required"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REQUIRED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                REQUIRED_DESCRIPTOR.index -> builder.required = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
