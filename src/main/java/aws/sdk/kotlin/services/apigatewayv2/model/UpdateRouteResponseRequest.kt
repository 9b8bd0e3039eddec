/*
 * Carries updateRouteResponse's inputs: apiId, routeId and routeResponseId name the route
 * response, and the remaining optional fields give its key, model selection expression and the
 * model and parameter maps.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class UpdateRouteResponseRequest private constructor(builder: Builder) {
    public val apiId: String? = builder.apiId
    public val routeId: String? = builder.routeId
    public val routeResponseId: String? = builder.routeResponseId
    public val modelSelectionExpression: String? = builder.modelSelectionExpression
    /**
     * String-to-string map held by reference, not copied; null when unset.
     */
    public val responseModels: Map<String, String>? = builder.responseModels
    /**
     * Uses the same ParameterConstraints type as route request parameters, one optional required
     * flag per entry.
     */
    public val responseParameters: Map<String, ParameterConstraints>? = builder.responseParameters
    public val routeResponseKey: String? = builder.routeResponseKey

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateRouteResponseRequest = Builder().apply(block).build()
    }

    /**
     * All seven fields print in declaration order, nulls included.
     */
    override fun toString(): String = buildString {
        append("UpdateRouteResponseRequest(")
        append("apiId=$apiId,")
        append("routeId=$routeId,")
        append("routeResponseId=$routeResponseId,")
        append("modelSelectionExpression=$modelSelectionExpression,")
        append("responseModels=$responseModels,")
        append("responseParameters=$responseParameters,")
        append("routeResponseKey=$routeResponseKey)")
    }

    /**
     * Each property starts null; set them inside the block given to the companion's invoke.
     */
    public class Builder {
        public var apiId: String? = null
        public var routeId: String? = null
        public var routeResponseId: String? = null
        public var modelSelectionExpression: String? = null
        public var responseModels: Map<String, String>? = null
        public var responseParameters: Map<String, ParameterConstraints>? = null
        public var routeResponseKey: String? = null

        @PublishedApi
        internal fun build(): UpdateRouteResponseRequest = UpdateRouteResponseRequest(this)
    }
}
