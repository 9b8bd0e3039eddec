/*
 * Calls two operation serializers directly, sending nothing, and checks the method, path, query
 * parameters and body of the request each builds from its input.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.GetApiMappingsRequest
import aws.sdk.kotlin.services.apigatewayv2.model.ReimportApiRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/**
 * What the stand-in service does not look at: encoded path labels, and query parameters and body
 * members sent only when set.
 */
class OperationSerializerTest {
    @Test
    fun labelsAreEncodedAndOnlySetMembersAreSent(): Unit = runBlocking {
        val mappings = GetApiMappingsOperationSerializer().serialize(
            ExecutionContext(),
            GetApiMappingsRequest { domainName = "a b/c"; nextToken = "t2" },
        )
        // The space is written as %20 and the slash as %2F, so the domain name stays a single path
        // segment.
        assertEquals("/v2/domainnames/a%20b%2Fc/apimappings", mappings.path)
        assertEquals(mapOf("nextToken" to "t2"), mappings.parameters)

        val reimport = ReimportApiOperationSerializer().serialize(ExecutionContext(), ReimportApiRequest { apiId = "a1"; failOnWarnings = true })
        assertEquals("PUT", reimport.method)
        assertEquals(mapOf("failOnWarnings" to "true"), reimport.parameters)
        // No body member is set, yet the body is an empty JSON object, not null.
        assertEquals("{}", reimport.body?.decodeToString())
    }
}
