/*
 * Reads a map whose values are themselves string-to-string maps from a deserializer entry iterator
 * and returns the outer map. For each outer key, it reads the inner map through deserializeMap on
 * the held deserializer with the held descriptor. If the outer value is absent, it consumes a null
 * instead.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeMap

internal class NestedStringMapReader(
    private val deserializer: Deserializer,
    private val descriptor: SdkFieldDescriptor,
) : suspend (Deserializer.EntryIterator) -> Map<String, Map<String, String>> {
    override suspend fun invoke(entries: Deserializer.EntryIterator): Map<String, Map<String, String>> = with(entries) {
        val map = mutableMapOf<String, Map<String, String>>()
        while (hasNextEntry()) {
            val k0 = key()
                // A null value still has to be consumed with deserializeNull so the iterator moves
                // past it. For example, {"a": null, "b": {"x": "1"}} yields only b.
                val col1 = if (nextHasValue()) {
                deserializer.deserializeMap(descriptor) {
                    val map1 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k1 = key()
                        // Inner entries follow the same rule: a null value is consumed and its key
                        // is dropped, so an inner map can come back empty.
                        val v1 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            null
                        }
                        if (v1 != null) {
                            map1[k1] = v1
                        }
                    }
                    map1
                }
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
