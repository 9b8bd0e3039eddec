/*
 * Reads one route settings JSON object into a RouteSettings value. Five descriptors of boolean,
 * string, integer and double kind are registered, and the field loop stores each recognized member
 * in the builder; build runs at the end of the object. Unknown members are skipped, and absent
 * ones stay null.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.LoggingLevel
import aws.sdk.kotlin.services.apigatewayv2.model.RouteSettings
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one route settings object; members absent from the input stay null.
 */
internal suspend fun deserializeRouteSettingsDocument(deserializer: Deserializer): RouteSettings {
    val builder = RouteSettings.Builder()
    val DATATRACEENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("dataTraceEnabled"))
    val DETAILEDMETRICSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("detailedMetricsEnabled"))
    val LOGGINGLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("loggingLevel"))
    val THROTTLINGBURSTLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("throttlingBurstLimit"))
    val THROTTLINGRATELIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("throttlingRateLimit"))
    // Registration order fixes the descriptor indices that the when branches below compare
    // against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATATRACEENABLED_DESCRIPTOR)
        field(DETAILEDMETRICSENABLED_DESCRIPTOR)
        field(LOGGINGLEVEL_DESCRIPTOR)
        field(THROTTLINGBURSTLIMIT_DESCRIPTOR)
        field(THROTTLINGRATELIMIT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DATATRACEENABLED_DESCRIPTOR.index -> builder.dataTraceEnabled = deserializeBoolean()
                DETAILEDMETRICSENABLED_DESCRIPTOR.index -> builder.detailedMetricsEnabled = deserializeBoolean()
                // loggingLevel arrives as a string and is converted to the LoggingLevel type by
                // fromValue.
                LOGGINGLEVEL_DESCRIPTOR.index -> builder.loggingLevel = LoggingLevel.fromValue(deserializeString())
                // The burst limit is read as an integer, while the rate limit below is read as a
                // double, so fractional values such as 2.5 are expected only in
                // throttlingRateLimit.
                THROTTLINGBURSTLIMIT_DESCRIPTOR.index -> builder.throttlingBurstLimit = deserializeInt()
                THROTTLINGRATELIMIT_DESCRIPTOR.index -> builder.throttlingRateLimit = deserializeDouble()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
