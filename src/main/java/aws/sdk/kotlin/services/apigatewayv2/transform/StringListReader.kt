/*
 * Acts as a suspending function value that drains a deserializer's element iterator into a fresh
 * list, keeping the remaining strings in their order.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.smithy.kotlin.runtime.serde.Deserializer

// Reads a list of strings, skipping null elements.
internal class StringListReader :
    suspend (Deserializer.ElementIterator) -> List<String> {

    override suspend fun invoke(elementIterator: Deserializer.ElementIterator): List<String> {
        val col0 = mutableListOf<String>()
        while (elementIterator.hasNextElement()) {
            val el0 = if (elementIterator.nextHasValue()) {
                elementIterator.deserializeString()
            } else {
                // The null is still read, so the iterator moves past it; for example, ["a", null,
                // "b"] yields ["a", "b"].
                elementIterator.deserializeNull()
                continue
            }
            col0.add(el0)
        }
        return col0
    }
}
