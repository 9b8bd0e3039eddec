/*
 * Holds per-route settings: data trace and detailed metrics flags, a LoggingLevel and throttling
 * limits, used both as a stage's default and as values in its routeSettings map.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class RouteSettings private constructor(builder: Builder) {
    public val dataTraceEnabled: Boolean? = builder.dataTraceEnabled
    public val detailedMetricsEnabled: Boolean? = builder.detailedMetricsEnabled
    public val loggingLevel: LoggingLevel? = builder.loggingLevel
    /**
     * The burst limit is an Int while the rate limit below is a Double, so a rate such as 12.5
     * fits but a burst must be whole.
     */
    public val throttlingBurstLimit: Int? = builder.throttlingBurstLimit
    public val throttlingRateLimit: Double? = builder.throttlingRateLimit

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RouteSettings = Builder().apply(block).build()
    }

    /**
     * Enums print by name, e.g. loggingLevel=INFO.
     */
    override fun toString(): String = buildString {
        append("RouteSettings(")
        append("dataTraceEnabled=$dataTraceEnabled,")
        append("detailedMetricsEnabled=$detailedMetricsEnabled,")
        append("loggingLevel=$loggingLevel,")
        append("throttlingBurstLimit=$throttlingBurstLimit,")
        append("throttlingRateLimit=$throttlingRateLimit)")
    }

    public class Builder {
        public var dataTraceEnabled: Boolean? = null
        public var detailedMetricsEnabled: Boolean? = null
        public var loggingLevel: LoggingLevel? = null
        public var throttlingBurstLimit: Int? = null
        public var throttlingRateLimit: Double? = null

        @PublishedApi
        internal fun build(): RouteSettings = RouteSettings(this)
    }
}
