/*
 * Drives six client operations end to end over HTTP against a StandInService seeded with JSON
 * bodies keyed by request path. The companion writes SEED to a temporary file and starts the
 * service once for the class. It points one shared client at the service's port, and stop runs
 * after all tests. Each test checks that response members come back as the seed gives them,
 * including null list elements, null map values and a member the model does not know. Each also
 * checks that a path with no seed entry ends in NotFoundException.
 */
package aws.sdk.kotlin.services.apigatewayv2

import aws.sdk.kotlin.services.apigatewayv2.model.AuthorizationType
import aws.sdk.kotlin.services.apigatewayv2.model.GetApiMappingsRequest
import aws.sdk.kotlin.services.apigatewayv2.model.GetApiRequest
import aws.sdk.kotlin.services.apigatewayv2.model.GetStageRequest
import aws.sdk.kotlin.services.apigatewayv2.model.NotFoundException
import aws.sdk.kotlin.services.apigatewayv2.model.ParameterConstraints
import aws.sdk.kotlin.services.apigatewayv2.model.ProtocolType
import aws.sdk.kotlin.services.apigatewayv2.model.ReimportApiRequest
import aws.sdk.kotlin.services.apigatewayv2.model.UpdateRouteRequest
import aws.sdk.kotlin.services.apigatewayv2.model.UpdateRouteResponseRequest
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import standin.StandInService
import java.nio.file.Files
import java.nio.file.Path

/**
 * Each operation through the client against the stand-in service, started in this JVM.
 */
class ApiGatewayV2ClientTest {
    companion object {
        /**
         * Each top-level key is a request path and its value is the body served for it. ${'$'}
         * puts a literal dollar sign into the raw string, so $context.requestId and $default are
         * not read as templates.
         */
        private val SEED = """
        {
          "/v2/apis/a1": {
            "unknownMember": {"nested": [1, {"deeper": null}]},
            "apiId": "a1", "name": "orders", "protocolType": "WEBSOCKET", "createdDate": "2026-01-15T09:30:00Z",
            "tags": {"team": "orders"}, "corsConfiguration": {"allowOrigins": ["*"], "maxAge": 300},
            "importInfo": ["first", null, "second"], "warnings": ["route GET / has no integration"]
          },
          "/v2/domainnames/api.example.test/apimappings": {
            "items": [
              {"apiId": "a1", "apiMappingId": "m1", "apiMappingKey": "orders", "stage": "prod"},
              {"apiId": "a2", "apiMappingId": "m2", "apiMappingKey": "billing", "stage": "beta"}
            ],
            "nextToken": "page-2"
          },
          "/v2/apis/a1/stages/prod": {
            "stageName": "prod", "deploymentId": "d1", "description": "production", "autoDeploy": true,
            "apiGatewayManaged": false, "clientCertificateId": "c1", "lastDeploymentStatusMessage": "deployed",
            "createdDate": "2026-02-01T08:00:00Z", "lastUpdatedDate": "2026-03-01T08:00:00.5Z",
            "accessLogSettings": {"destinationArn": "arn:logs:orders", "format": "${'$'}context.requestId"},
            "defaultRouteSettings": {"dataTraceEnabled": true, "detailedMetricsEnabled": false, "loggingLevel": "INFO",
              "throttlingBurstLimit": 100, "throttlingRateLimit": 50.5},
            "routeSettings": {"GET /orders": {"loggingLevel": "ERROR"}, "DELETE /orders": null, "POST /orders": {"throttlingBurstLimit": 10}},
            "stageVariables": {"table": "orders"}, "tags": {"env": "prod"}
          },
          "/v2/apis/a1/routes/r1": {"routeId": "r1", "routeKey": "GET /orders", "target": "integrations/old", "authorizationType": "JWT"},
          "/v2/apis/a1/routes/r1/routeresponses/rr1": {"routeResponseId": "rr1", "routeResponseKey": "${'$'}default"}
        }
        """
        /**
         * Both are lateinit because they are only set in start, which runs before any test.
         */
        private lateinit var service: StandInService
        private lateinit var client: ApiGatewayV2Client

        @JvmStatic
        @BeforeAll
        fun start(@TempDir dir: Path) {
            // @TempDir hands start a fresh directory for the seed file.
            val seed = Files.writeString(dir.resolve("seed.json"), SEED)
            // The service gets port 0 and the seed path, and the client below uses the port the
            // service reports.
            service = StandInService(0, seed).start()
            // endpointUrl sends every operation to localhost on that port.
            client = ApiGatewayV2Client { endpointUrl = "http://localhost:${service.port}" }
        }

        @JvmStatic
        @AfterAll
        fun stop() = service.stop()
    }

    /**
     * assertThrows takes a plain lambda, so the suspend call is wrapped in runBlocking. The thrown
     * exception is returned typed as T so callers can check it further.
     */
    private inline fun <reified T : Throwable> assertFails(noinline call: suspend () -> Unit): T =
        assertThrows<T> { runBlocking { call() } }

    @Test
    fun getApi(): Unit = runBlocking {
        // The seeded record also holds unknownMember with nested values, so this call succeeding
        // shows that such a member is skipped.
        val api = client.getApi(GetApiRequest { apiId = "a1" })
        assertEquals("a1", api.apiId)
        assertEquals("orders", api.name)
        // The seed's "WEBSOCKET" string maps to ProtocolType.WEBSOCKET.
        assertEquals(ProtocolType.WEBSOCKET, api.protocolType)
        assertEquals(Instant.fromIso8601("2026-01-15T09:30:00Z"), api.createdDate)
        assertEquals(mapOf("team" to "orders"), api.tags)
        assertEquals(listOf("*"), api.corsConfiguration?.allowOrigins)
        assertEquals(300, api.corsConfiguration?.maxAge)
        // The seed holds ["first", null, "second"], and the null element is dropped, so two
        // strings remain.
        assertEquals(listOf("first", "second"), api.importInfo)

        // No seed key matches /v2/apis/missing, so the error maps to NotFoundException, and
        // errorCode carries that name.
        val error = assertFails<NotFoundException> { client.getApi(GetApiRequest { apiId = "missing" }) }
        assertEquals("NotFoundException", error.errorCode)
    }

    @Test
    fun getApiMappings(): Unit = runBlocking {
        // maxResults is a String in this model, so the limit is passed as "2".
        val mappings = client.getApiMappings(GetApiMappingsRequest { domainName = "api.example.test"; maxResults = "2" })
        assertEquals(listOf("m1", "m2"), mappings.items?.map { it.apiMappingId })
        // Index 1 is the second mapping, checked member by member.
        assertEquals(listOf("a2", "billing", "beta"), mappings.items?.get(1)?.let { listOf(it.apiId, it.apiMappingKey, it.stage) })
        assertEquals("page-2", mappings.nextToken)

        assertFails<NotFoundException> { client.getApiMappings(GetApiMappingsRequest { domainName = "other.example.test" }) }
    }

    @Test
    fun getStage(): Unit = runBlocking {
        val stage = client.getStage(GetStageRequest { apiId = "a1"; stageName = "prod" })
        // Shorthand for the two route settings members that the seed leaves unset in each entry.
        val none = "dataTraceEnabled=null,detailedMetricsEnabled=null"
        // Comparing the whole toString checks every member at once. routeSettings lists GET before
        // POST because DELETE /orders has a null value and is dropped. The seed's half second is
        // printed as .500.
        assertEquals(
            "GetStageResponse(accessLogSettings=AccessLogSettings(destinationArn=arn:logs:orders,format=\$context.requestId)," +
                "apiGatewayManaged=false,autoDeploy=true,clientCertificateId=c1,createdDate=2026-02-01T08:00:00Z," +
                "defaultRouteSettings=RouteSettings(dataTraceEnabled=true,detailedMetricsEnabled=false,loggingLevel=INFO," +
                "throttlingBurstLimit=100,throttlingRateLimit=50.5),deploymentId=d1,description=production," +
                "lastDeploymentStatusMessage=deployed,lastUpdatedDate=2026-03-01T08:00:00.500Z," +
                "routeSettings={GET /orders=RouteSettings($none,loggingLevel=ERROR,throttlingBurstLimit=null,throttlingRateLimit=null), " +
                "POST /orders=RouteSettings($none,loggingLevel=null,throttlingBurstLimit=10,throttlingRateLimit=null)}," +
                "stageName=prod,stageVariables={table=orders},tags={env=prod})",
            stage.toString(),
        )

        val error = assertFails<NotFoundException> { client.getStage(GetStageRequest { apiId = "a1"; stageName = "missing" }) }
        // The message is the service's text naming the missing path.
        assertEquals("no resource at /v2/apis/a1/stages/missing", error.message)
    }

    @Test
    fun reimportApi(): Unit = runBlocking {
        // As the error message for missing shows, reimportApi requests /v2/apis/{apiId}, so it
        // gets the same seeded body as getApi for a1, including warnings.
        val api = client.reimportApi(ReimportApiRequest { apiId = "a1"; body = "openapi: 3.0.1"; failOnWarnings = false })
        assertEquals("orders", api.name)
        assertEquals(ProtocolType.WEBSOCKET, api.protocolType)
        assertEquals(listOf("*"), api.corsConfiguration?.allowOrigins)
        assertEquals(listOf("route GET / has no integration"), api.warnings)

        val error = assertFails<NotFoundException> { client.reimportApi(ReimportApiRequest { apiId = "missing"; body = "openapi: 3.0.1" }) }
        assertEquals("no resource at /v2/apis/missing", error.message)
    }

    @Test
    fun updateRoute(): Unit = runBlocking {
        // The seeded route has target integrations/old. The assertions expect the sent target,
        // scopes and parameters back, alongside the seeded routeKey and authorizationType.
        val route = client.updateRoute(
            UpdateRouteRequest {
                apiId = "a1"
                routeId = "r1"
                target = "integrations/new"
                authorizationScopes = listOf("orders/read", "orders/write")
                requestParameters = mapOf("route.request.querystring.id" to ParameterConstraints { required = true })
            },
        )
        assertEquals("integrations/new", route.target)
        assertEquals(listOf("orders/read", "orders/write"), route.authorizationScopes)
        // required comes back inside the requestParameters map under the same key that was sent.
        assertEquals(true, route.requestParameters?.get("route.request.querystring.id")?.required)
        assertEquals("GET /orders", route.routeKey)
        assertEquals(AuthorizationType.JWT, route.authorizationType)

        // Route id missing has no seed entry, so the error names its full path.
        val error = assertFails<NotFoundException> { client.updateRoute(UpdateRouteRequest { apiId = "a1"; routeId = "missing"; target = "x" }) }
        assertEquals("no resource at /v2/apis/a1/routes/missing", error.message)
    }

    @Test
    fun updateRouteResponse(): Unit = runBlocking {
        // The sent maps are expected back, while the seeded routeResponseKey stays unchanged.
        val routeResponse = client.updateRouteResponse(
            UpdateRouteResponseRequest {
                apiId = "a1"
                routeId = "r1"
                routeResponseId = "rr1"
                responseModels = mapOf("application/json" to "Order")
                responseParameters = mapOf("route.response.header.x-id" to ParameterConstraints { required = false })
            },
        )
        assertEquals(mapOf("application/json" to "Order"), routeResponse.responseModels)
        assertEquals(false, routeResponse.responseParameters?.get("route.response.header.x-id")?.required)
        // In an ordinary string literal, \$ stands for a literal dollar sign.
        assertEquals("\$default", routeResponse.routeResponseKey)

        // Only the exception type is checked here.
        assertFails<NotFoundException> {
            client.updateRouteResponse(UpdateRouteResponseRequest { apiId = "a1"; routeId = "r1"; routeResponseId = "missing" })
        }
    }
}
