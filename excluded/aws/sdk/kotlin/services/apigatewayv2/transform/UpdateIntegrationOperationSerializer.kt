/*
 * Turns an UpdateIntegrationRequest into the JSON bytes of a request body. It first builds one
 * field descriptor per member, each pairing a serial kind with its JSON key. It then groups these
 * descriptors in an object descriptor for the outer JSON object. It opens that object on a fresh
 * JsonSerializer and writes only the members that are non-null, so an unset property produces no
 * key rather than a JSON null. Nested maps and the TLS struct are written by lambdas that run
 * inside the outer object before the bytes are taken.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.UpdateIntegrationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Each call creates its own serializer and descriptors, so no state is shared between calls.
 */
internal fun serializeUpdateIntegrationOperationBody(
    context: ExecutionContext,
    input: UpdateIntegrationRequest
): ByteArray {
    val serializer = JsonSerializer()

    // Each JsonSerialName is the exact key that appears in the output, so renaming one changes the
    // wire format.
    val CONNECTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("connectionId"))

    val CONNECTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("connectionType"))

    val CONTENTHANDLINGSTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("contentHandlingStrategy"))

    val CREDENTIALSARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("credentialsArn"))

    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))

    val INTEGRATIONMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("integrationMethod"))

    val INTEGRATIONSUBTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("integrationSubtype"))

    val INTEGRATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("integrationType"))

    val INTEGRATIONURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("integrationUri"))

    val PASSTHROUGHBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("passthroughBehavior"))

    val PAYLOADFORMATVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("payloadFormatVersion"))

    // A Map kind makes the serializer open a JSON object whose keys are taken from the map's own
    // keys.
    val REQUESTPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("requestParameters"))

    val REQUESTTEMPLATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("requestTemplates"))

    val RESPONSEPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("responseParameters"))

    // Descriptor for the nested maps inside responseParameters
    val RESPONSEPARAMETERS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map)

    val TEMPLATESELECTIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateSelectionExpression"))

    // The Integer kind writes timeoutInMillis as a JSON number rather than as a quoted string.
    val TIMEOUTINMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("timeoutInMillis"))

    val TLSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tlsConfig"))

    // Registers the fields of the outer object; every field written in the block below has its
    // descriptor listed here.
    val OBJ_DESCRIPTOR_1 = SdkObjectDescriptor.build {
        field(CONNECTIONID_DESCRIPTOR)
        field(CONNECTIONTYPE_DESCRIPTOR)
        field(CONTENTHANDLINGSTRATEGY_DESCRIPTOR)
        field(CREDENTIALSARN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(INTEGRATIONMETHOD_DESCRIPTOR)
        field(INTEGRATIONSUBTYPE_DESCRIPTOR)
        field(INTEGRATIONTYPE_DESCRIPTOR)
        field(INTEGRATIONURI_DESCRIPTOR)
        field(PASSTHROUGHBEHAVIOR_DESCRIPTOR)
        field(PAYLOADFORMATVERSION_DESCRIPTOR)
        field(REQUESTPARAMETERS_DESCRIPTOR)
        field(REQUESTTEMPLATES_DESCRIPTOR)
        field(RESPONSEPARAMETERS_DESCRIPTOR)
        field(TEMPLATESELECTIONEXPRESSION_DESCRIPTOR)
        field(TIMEOUTINMILLIS_DESCRIPTOR)
        field(TLSCONFIG_DESCRIPTOR)
    }

    // Keys are written in the order of these statements; for example, a request with only
    // description and timeoutInMillis set yields an object with just those two keys, in that
    // order.
    serializer.serializeStruct(OBJ_DESCRIPTOR_1) {
        input.connectionId?.let { field(CONNECTIONID_DESCRIPTOR, it) }
        // Members with an enum-like type are written as their value string.
        input.connectionType?.let { field(CONNECTIONTYPE_DESCRIPTOR, it.value) }
        input.contentHandlingStrategy?.let { field(CONTENTHANDLINGSTRATEGY_DESCRIPTOR, it.value) }
        input.credentialsArn?.let { field(CREDENTIALSARN_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.integrationMethod?.let { field(INTEGRATIONMETHOD_DESCRIPTOR, it) }
        input.integrationSubtype?.let { field(INTEGRATIONSUBTYPE_DESCRIPTOR, it) }
        input.integrationType?.let { field(INTEGRATIONTYPE_DESCRIPTOR, it.value) }
        input.integrationUri?.let { field(INTEGRATIONURI_DESCRIPTOR, it) }
        input.passthroughBehavior?.let { field(PASSTHROUGHBEHAVIOR_DESCRIPTOR, it.value) }
        input.payloadFormatVersion?.let { field(PAYLOADFORMATVERSION_DESCRIPTOR, it) }
        // A non-null but empty map still emits the key with an empty object, while a null map
        // leaves the key out.
        if (input.requestParameters != null) {
            mapField(REQUESTPARAMETERS_DESCRIPTOR) {
                for ((key, value) in input.requestParameters) {
                    entry(key, value)
                }
            }
        }
        if (input.requestTemplates != null) {
            mapField(REQUESTTEMPLATES_DESCRIPTOR) {
                for ((key, value) in input.requestTemplates) {
                    entry(key, value)
                }
            }
        }
        // Each outer key maps to an inner map, so an outer key "x" holding {"a":"b"} is written as
        // "responseParameters":{"x":{"a":"b"}}.
        if (input.responseParameters != null) {
            mapField(RESPONSEPARAMETERS_DESCRIPTOR) {
                for ((outerKey, outerValue) in input.responseParameters) {
                    mapEntry(outerKey, RESPONSEPARAMETERS_C0_DESCRIPTOR) {
                        for ((key, value) in outerValue) {
                            entry(key, value)
                        }
                    }
                }
            }
        }
        input.templateSelectionExpression?.let { field(TEMPLATESELECTIONEXPRESSION_DESCRIPTOR, it) }
        input.timeoutInMillis?.let { field(TIMEOUTINMILLIS_DESCRIPTOR, it) }
        // The function reference is handed the TLS value and writes the contents of the nested
        // tlsConfig object.
        input.tlsConfig?.let { field(TLSCONFIG_DESCRIPTOR, it, ::serializeTlsConfigInputDocument) }
    }
    // Runs after serializeStruct has returned and the outer object is closed, so the bytes hold
    // complete JSON.
    return serializer.toByteArray()
}
