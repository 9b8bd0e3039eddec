/*
 * Reads a flat map of string keys to string values from a deserializer entry iterator and returns
 * the collected map.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.smithy.kotlin.runtime.serde.Deserializer

internal class StringMapReader : suspend (Deserializer.EntryIterator) -> Map<String, String> {
    override suspend fun invoke(entries: Deserializer.EntryIterator): Map<String, String> = with(entries) {
        val map = mutableMapOf<String, String>()
        while (hasNextEntry()) {
            val k0 = key()
                // Null values are read with deserializeNull to advance the iterator and then left
                // out, so {"a": "1", "b": null} gives {a=1}.
                val col1 = if (nextHasValue()) {
                deserializeString()
            } else {
                deserializeNull()
                null
            }
                // entries with a null value are skipped
                if (col1 != null) {
                map[k0] = col1
            }

        }
        return map
    }
}
