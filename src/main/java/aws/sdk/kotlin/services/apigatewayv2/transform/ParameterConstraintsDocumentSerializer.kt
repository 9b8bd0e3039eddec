/*
 * Writes a ParameterConstraints value as a JSON object at the serializer's current position, so it
 * can be nested inside a larger body. The required member is written only when it is set, so a
 * null value produces an empty object rather than a JSON null.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.ParameterConstraints
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one parameter constraints object at the serializer's current position.
 */
internal fun serializeParameterConstraintsDocument(serializer: Serializer, input: ParameterConstraints) {
    val REQUIRED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("required"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REQUIRED_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.required?.let { field(REQUIRED_DESCRIPTOR, it) }
    }
}
