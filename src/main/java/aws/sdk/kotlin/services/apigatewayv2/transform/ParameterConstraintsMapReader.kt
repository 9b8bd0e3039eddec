package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.ParameterConstraints
import aws.smithy.kotlin.runtime.serde.Deserializer

// Reads a map of parameter constraints; entries with a null value are skipped.
internal class ParameterConstraintsMapReader(
    private val deserializer: Deserializer,
) : suspend (Deserializer.EntryIterator) -> Map<String, ParameterConstraints> {

    override suspend fun invoke(entries: Deserializer.EntryIterator): Map<String, ParameterConstraints> {
        val map0 = mutableMapOf<String, ParameterConstraints>()
        while (entries.hasNextEntry()) {
            val k0 = entries.key()
            // Each value is read from the same deserializer, at the position after its key.
            if (entries.nextHasValue()) {
                map0[k0] = deserializeParameterConstraintsDocument(deserializer)
            } else {
                entries.deserializeNull()
            }
        }
        return map0
    }
}
