/*
 * Turns a JSON object whose values are strings into a map, reading each value directly from the
 * entry iterator.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.smithy.kotlin.runtime.serde.Deserializer

// Reads a map of strings; entries with a null value are skipped.
internal class StageDocumentStringMapReader :
    suspend (Deserializer.EntryIterator) -> Map<String, String> {

    override suspend fun invoke(entries: Deserializer.EntryIterator): Map<String, String> {
        val map0 = mutableMapOf<String, String>()
        while (entries.hasNextEntry()) {
            val k0 = entries.key()
            if (entries.nextHasValue()) {
                val v0 = entries.deserializeString()
                // A repeated key overwrites the earlier value.
                map0[k0] = v0
            } else {
                // Consuming the null keeps the iterator in step, and the key gets no entry in the
                // result.
                entries.deserializeNull()
            }
        }
        return map0
    }
}
