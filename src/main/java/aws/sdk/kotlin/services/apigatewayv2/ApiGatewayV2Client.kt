/*
 * Declares the service's client surface and how one is created: six suspend operations each take a
 * request model and return its response model, and the companion's invoke runs a configuration
 * block on a fresh DslBuilder, freezes it into an immutable Config and hands that to
 * DefaultApiGatewayV2Client. With no block, DefaultConfigBlock leaves every builder default in
 * place.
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

/**
 * Client for the API Gateway V2 management service. `ApiGatewayV2Client { endpointUrl = ... }`
 * creates the default implementation.
 */
public interface ApiGatewayV2Client {
    public suspend fun getApi(input: GetApiRequest): GetApiResponse
    public suspend fun getApiMappings(input: GetApiMappingsRequest): GetApiMappingsResponse
    public suspend fun getStage(input: GetStageRequest): GetStageResponse
    public suspend fun reimportApi(input: ReimportApiRequest): ReimportApiResponse
    public suspend fun updateRoute(input: UpdateRouteRequest): UpdateRouteResponse
    public suspend fun updateRouteResponse(input: UpdateRouteResponseRequest): UpdateRouteResponseResponse

    public class Config private constructor(builder: DslBuilder) {
        /**
         * Must stay declared above endpointUrl: initializers run top to bottom, and the fallback
         * URL interpolates region, which would still be unset if the two were swapped.
         */
        public val region: String = builder.region

        /**
         * Where requests go; the service's regional endpoint unless a setting points elsewhere.
         */
        public val endpointUrl: String = builder.endpointUrl ?: "https://apigateway.$region.amazonaws.com"

        public class DslBuilder {
            /**
             * Used here only to build the fallback endpoint; with this default and no endpointUrl,
             * us-east-1 is placed between apigateway and amazonaws.com in the URL.
             */
            public var region: String = "us-east-1"
            /**
             * Null selects the regional fallback; any non-null value is used unchanged as the
             * endpoint.
             */
            public var endpointUrl: String? = null

            internal fun build(): Config = Config(this)
        }
    }

    public companion object {
        /**
         * The builder lives only for this call, so the resulting Config cannot be changed
         * afterwards through it.
         */
        public operator fun invoke(block: Config.DslBuilder.() -> Unit = DefaultConfigBlock): ApiGatewayV2Client =
            DefaultApiGatewayV2Client(Config.DslBuilder().apply(block).build())
    }
}
