/*
 * Collects a JSON array of strings into a new list, as a suspend function value over the element
 * iterator.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.smithy.kotlin.runtime.serde.Deserializer

// Reads a list of strings; null entries are consumed and skipped
internal class ReimportApiStringListReader :
    suspend (Deserializer.ElementIterator) -> List<String> {

    override suspend fun invoke(iterator: Deserializer.ElementIterator): List<String> {
        val col0 = mutableListOf<String>()
        while (iterator.hasNextElement()) {
            if (iterator.nextHasValue()) {
                val el0 = iterator.deserializeString()
                col0.add(el0)
            } else {
                // The null must still be consumed to move past it, so ["a", null, "b"] yields
                // ["a", "b"].
                iterator.deserializeNull()
            }
        }
        // An empty array gives an empty list, not null.
        return col0
    }
}
