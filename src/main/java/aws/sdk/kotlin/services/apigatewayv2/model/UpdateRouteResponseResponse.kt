/*
 * Holds the route response returned by updateRouteResponse: its id, key, model selection
 * expression, and model and parameter maps, with no apiId or routeId.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class UpdateRouteResponseResponse private constructor(builder: Builder) {
    public val modelSelectionExpression: String? = builder.modelSelectionExpression
    /**
     * Both maps keep the builder's references, so a mutable map changed after build shows through.
     */
    public val responseModels: Map<String, String>? = builder.responseModels
    public val responseParameters: Map<String, ParameterConstraints>? = builder.responseParameters
    /**
     * Nullable like every field here; nothing in this class requires it to be set.
     */
    public val routeResponseId: String? = builder.routeResponseId
    public val routeResponseKey: String? = builder.routeResponseKey

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateRouteResponseResponse = Builder().apply(block).build()
    }

    /**
     * Prints five fields in declaration order, ending routeResponseKey=null) when that key is
     * unset.
     */
    override fun toString(): String = buildString {
        append("UpdateRouteResponseResponse(")
        append("modelSelectionExpression=$modelSelectionExpression,")
        append("responseModels=$responseModels,")
        append("responseParameters=$responseParameters,")
        append("routeResponseId=$routeResponseId,")
        append("routeResponseKey=$routeResponseKey)")
    }

    public class Builder {
        public var modelSelectionExpression: String? = null
        public var responseModels: Map<String, String>? = null
        public var responseParameters: Map<String, ParameterConstraints>? = null
        public var routeResponseId: String? = null
        public var routeResponseKey: String? = null

        @PublishedApi
        internal fun build(): UpdateRouteResponseResponse = UpdateRouteResponseResponse(this)
    }
}
