/*
 * Implements every client operation by pairing the request with that operation's serializer and
 * deserializer and passing all three to one private execute routine. Each call builds a request
 * from the input, sends it through the single SdkHttpClient owned by this instance to
 * config.endpointUrl, and turns the reply into the typed response. The only state shared across
 * calls is that HTTP client and the read-only Config; serializer, deserializer and execution
 * context are new for each call.
 */
package aws.sdk.kotlin.services.apigatewayv2

import aws.sdk.kotlin.services.apigatewayv2.model.GetApiMappingsRequest
import aws.sdk.kotlin.services.apigatewayv2.model.GetApiMappingsResponse
import aws.sdk.kotlin.services.apigatewayv2.model.GetApiRequest
import aws.sdk.kotlin.services.apigatewayv2.model.GetApiResponse
import aws.sdk.kotlin.services.apigatewayv2.model.GetStageRequest
import aws.sdk.kotlin.services.apigatewayv2.model.GetStageResponse
import aws.sdk.kotlin.services.apigatewayv2.model.ReimportApiRequest
import aws.sdk.kotlin.services.apigatewayv2.model.ReimportApiResponse
import aws.sdk.kotlin.services.apigatewayv2.model.UpdateRouteRequest
import aws.sdk.kotlin.services.apigatewayv2.model.UpdateRouteResponse
import aws.sdk.kotlin.services.apigatewayv2.model.UpdateRouteResponseRequest
import aws.sdk.kotlin.services.apigatewayv2.model.UpdateRouteResponseResponse
import aws.sdk.kotlin.services.apigatewayv2.transform.GetApiMappingsOperationDeserializer
import aws.sdk.kotlin.services.apigatewayv2.transform.GetApiMappingsOperationSerializer
import aws.sdk.kotlin.services.apigatewayv2.transform.GetApiOperationDeserializer
import aws.sdk.kotlin.services.apigatewayv2.transform.GetApiOperationSerializer
import aws.sdk.kotlin.services.apigatewayv2.transform.GetStageOperationDeserializer
import aws.sdk.kotlin.services.apigatewayv2.transform.GetStageOperationSerializer
import aws.sdk.kotlin.services.apigatewayv2.transform.ReimportApiOperationDeserializer
import aws.sdk.kotlin.services.apigatewayv2.transform.ReimportApiOperationSerializer
import aws.sdk.kotlin.services.apigatewayv2.transform.UpdateRouteOperationDeserializer
import aws.sdk.kotlin.services.apigatewayv2.transform.UpdateRouteOperationSerializer
import aws.sdk.kotlin.services.apigatewayv2.transform.UpdateRouteResponseOperationDeserializer
import aws.sdk.kotlin.services.apigatewayv2.transform.UpdateRouteResponseOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize

internal class DefaultApiGatewayV2Client(private val config: ApiGatewayV2Client.Config) : ApiGatewayV2Client {
    /**
     * Created once per client instance and reused by every operation; separately built clients do
     * not share it.
     */
    private val httpClient = SdkHttpClient()

    /**
     * The other five operations follow the same shape; adding one means a new serializer and
     * deserializer pair from the transform package and an override that forwards to execute.
     */
    override suspend fun getApi(input: GetApiRequest): GetApiResponse =
        execute(input, GetApiOperationSerializer(), GetApiOperationDeserializer())

    override suspend fun getApiMappings(input: GetApiMappingsRequest): GetApiMappingsResponse =
        execute(input, GetApiMappingsOperationSerializer(), GetApiMappingsOperationDeserializer())

    override suspend fun getStage(input: GetStageRequest): GetStageResponse =
        execute(input, GetStageOperationSerializer(), GetStageOperationDeserializer())

    override suspend fun reimportApi(input: ReimportApiRequest): ReimportApiResponse =
        execute(input, ReimportApiOperationSerializer(), ReimportApiOperationDeserializer())

    override suspend fun updateRoute(input: UpdateRouteRequest): UpdateRouteResponse =
        execute(input, UpdateRouteOperationSerializer(), UpdateRouteOperationDeserializer())

    override suspend fun updateRouteResponse(input: UpdateRouteResponseRequest): UpdateRouteResponseResponse =
        execute(input, UpdateRouteResponseOperationSerializer(), UpdateRouteResponseOperationDeserializer())

    /**
     * Runs one operation: its serializer builds the request, the HTTP client sends it to the
     * configured endpoint, and its deserializer reads the response or throws the service's error.
     */
    private suspend fun <I, O> execute(input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserialize<O>): O {
        // One fresh context per call, passed to both the serializer and the deserializer, so the
        // two halves of a single operation see the same context and nothing carries over between
        // calls.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // The endpoint is read from Config on every call; since Config holds only vals, it stays
        // fixed for the client's lifetime.
        val response = httpClient.call(config.endpointUrl, request)
        // The result type O is fixed by the deserializer passed in, so a deserializer for the
        // wrong response type would not match the overriding method's declared return type.
        return deserializer.deserialize(context, response)
    }
}
