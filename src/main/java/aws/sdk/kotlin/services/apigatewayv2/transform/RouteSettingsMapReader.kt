/*
 * Reads a JSON object into a map from string keys to RouteSettings, parsing each value with
 * deserializeRouteSettingsDocument over the deserializer the reader holds. Instances serve as
 * suspend lambdas with an EntryIterator receiver.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.RouteSettings
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal class RouteSettingsMapReader(
    private val deserializer: JsonDeserializer
) : suspend Deserializer.EntryIterator.() -> kotlin.collections.Map<kotlin.String, RouteSettings> {

    override suspend fun invoke(iterator: Deserializer.EntryIterator): kotlin.collections.Map<kotlin.String, RouteSettings> {
        val map = mutableMapOf<kotlin.String, RouteSettings>()
        while (iterator.hasNextEntry()) {
            val key0 = iterator.key()
            // entries with a null value are consumed but not stored
            val value0 = if (iterator.nextHasValue()) {
                deserializeRouteSettingsDocument(deserializer)
            } else {
                iterator.deserializeNull()
                null
            }
            // A repeated key overwrites the earlier entry, and an empty object yields an empty
            // map.
            if (value0 != null) map[key0] = value0
        }
        return map
    }
}
