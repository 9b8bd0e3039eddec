/*
 * Turns a JSON object of route settings into a map keyed by its member names. Each value is handed
 * to deserializeRouteSettingsDocument on the same deserializer the entry iterator reads from.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.RouteSettings
import aws.smithy.kotlin.runtime.serde.Deserializer

// Reads a map of route settings; entries with a null value are skipped.
internal class StageDocumentRouteSettingsMapReader(
    private val deserializer: Deserializer,
) : suspend (Deserializer.EntryIterator) -> Map<String, RouteSettings> {

    override suspend fun invoke(entries: Deserializer.EntryIterator): Map<String, RouteSettings> {
        val map0 = mutableMapOf<String, RouteSettings>()
        while (entries.hasNextEntry()) {
            val k0 = entries.key()
            if (entries.nextHasValue()) {
                val v0 = deserializeRouteSettingsDocument(deserializer)
                // A key seen twice keeps its later value.
                map0[k0] = v0
            } else {
                // The null still has to be consumed so the iterator can move on to the next key.
                entries.deserializeNull()
            }
        }
        return map0
    }
}
