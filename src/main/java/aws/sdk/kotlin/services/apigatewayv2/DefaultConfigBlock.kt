package aws.sdk.kotlin.services.apigatewayv2

// Default configuration block: leaves the builder unchanged.
internal object DefaultConfigBlock : (ApiGatewayV2Client.Config.DslBuilder) -> Unit {
    /**
     * Empty body, so applying this block keeps every builder default.
     */
    override fun invoke(builder: ApiGatewayV2Client.Config.DslBuilder) {
    }
}
