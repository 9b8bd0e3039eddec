/*
 * Reads one CORS configuration JSON object into a Cors value. A boolean, an integer and four
 * string-list descriptors are registered. The field loop stores scalars through the struct
 * iterator and hands each list member to deserializeList with a new StringListReader, which reads
 * the array that follows the matched key. The builder is built after the object closes, and
 * members absent from the input stay null.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.Cors
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one CORS configuration object; members absent from the input stay null.
 */
internal suspend fun deserializeCorsDocument(deserializer: Deserializer): Cors {
    val builder = Cors.Builder()
    val ALLOWCREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("allowCredentials"))
    val ALLOWHEADERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("allowHeaders"))
    val ALLOWMETHODS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("allowMethods"))
    val ALLOWORIGINS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("allowOrigins"))
    val EXPOSEHEADERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("exposeHeaders"))
    val MAXAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxAge"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWCREDENTIALS_DESCRIPTOR)
        field(ALLOWHEADERS_DESCRIPTOR)
        field(ALLOWMETHODS_DESCRIPTOR)
        field(ALLOWORIGINS_DESCRIPTOR)
        field(EXPOSEHEADERS_DESCRIPTOR)
        field(MAXAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ALLOWCREDENTIALS_DESCRIPTOR.index -> builder.allowCredentials = deserializeBoolean()
                // The list is read through the outer deserializer rather than the iterator,
                // starting at the position just after the matched key. Each of the four lists gets
                // its own reader instance.
                ALLOWHEADERS_DESCRIPTOR.index -> builder.allowHeaders = deserializer.deserializeList(ALLOWHEADERS_DESCRIPTOR, StringListReader())
                ALLOWMETHODS_DESCRIPTOR.index -> builder.allowMethods = deserializer.deserializeList(ALLOWMETHODS_DESCRIPTOR, StringListReader())
                ALLOWORIGINS_DESCRIPTOR.index -> builder.allowOrigins = deserializer.deserializeList(ALLOWORIGINS_DESCRIPTOR, StringListReader())
                EXPOSEHEADERS_DESCRIPTOR.index -> builder.exposeHeaders = deserializer.deserializeList(EXPOSEHEADERS_DESCRIPTOR, StringListReader())
                // maxAge is read as an integer, unlike allowCredentials, which is read as a
                // boolean.
                MAXAGE_DESCRIPTOR.index -> builder.maxAge = deserializeInt()
                // End of the object. Any member whose name matches no descriptor is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
