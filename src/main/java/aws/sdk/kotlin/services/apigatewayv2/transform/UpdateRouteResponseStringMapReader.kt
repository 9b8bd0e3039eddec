/*
 * Builds a string-to-string map from a deserializer's entry stream, reading each entry's key
 * before its value.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.smithy.kotlin.runtime.serde.Deserializer

// Reads a map of string values; entries with a null value are skipped.
internal class UpdateRouteResponseStringMapReader :
    suspend (Deserializer.EntryIterator) -> Map<String, String> {

    override suspend fun invoke(entries: Deserializer.EntryIterator): Map<String, String> {
        val map0 = mutableMapOf<String, String>()
        while (entries.hasNextEntry()) {
            val k0 = entries.key()
            val v0 = if (entries.nextHasValue()) {
                entries.deserializeString()
            } else {
                // The null still has to be read so the iterator moves past it, and then continue
                // leaves that key out of the map.
                entries.deserializeNull()
                continue
            }

            // If a key repeats, its last value wins.
            map0[k0] = v0
        }
        return map0
    }
}
