/*
 * Holds the stage description returned by getStage: identifiers, flags, two timestamps, access log
 * settings, default and per-route RouteSettings, and string maps for stage variables and tags.
 * Every field is nullable and copied from the Builder once at construction, so an absent value
 * stays null rather than taking a default.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

import aws.smithy.kotlin.runtime.time.Instant

public class GetStageResponse private constructor(builder: Builder) {
    public val accessLogSettings: AccessLogSettings? = builder.accessLogSettings
    public val apiGatewayManaged: Boolean? = builder.apiGatewayManaged
    public val autoDeploy: Boolean? = builder.autoDeploy
    public val clientCertificateId: String? = builder.clientCertificateId
    /**
     * Timestamps use the smithy runtime's Instant, not java.time; createdDate and lastUpdatedDate
     * are each null when unset.
     */
    public val createdDate: Instant? = builder.createdDate
    /**
     * A single RouteSettings for the stage, beside routeSettings, which keys further RouteSettings
     * by string.
     */
    public val defaultRouteSettings: RouteSettings? = builder.defaultRouteSettings
    public val deploymentId: String? = builder.deploymentId
    public val description: String? = builder.description
    public val lastDeploymentStatusMessage: String? = builder.lastDeploymentStatusMessage
    public val lastUpdatedDate: Instant? = builder.lastUpdatedDate
    /**
     * Maps are stored by reference, not copied, so a mutable map altered after build shows its
     * changes through this field, stageVariables and tags.
     */
    public val routeSettings: Map<String, RouteSettings>? = builder.routeSettings
    public val stageName: String? = builder.stageName
    public val stageVariables: Map<String, String>? = builder.stageVariables
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetStageResponse = Builder().apply(block).build()
    }

    /**
     * Nested values print through their own toString, so accessLogSettings appears as
     * AccessLogSettings(destinationArn=...,format=...).
     */
    override fun toString(): String = buildString {
        append("GetStageResponse(")
        append("accessLogSettings=$accessLogSettings,")
        append("apiGatewayManaged=$apiGatewayManaged,")
        append("autoDeploy=$autoDeploy,")
        append("clientCertificateId=$clientCertificateId,")
        append("createdDate=$createdDate,")
        append("defaultRouteSettings=$defaultRouteSettings,")
        append("deploymentId=$deploymentId,")
        append("description=$description,")
        append("lastDeploymentStatusMessage=$lastDeploymentStatusMessage,")
        append("lastUpdatedDate=$lastUpdatedDate,")
        append("routeSettings=$routeSettings,")
        append("stageName=$stageName,")
        append("stageVariables=$stageVariables,")
        append("tags=$tags)")
    }

    /**
     * Every property starts null; build is internal, so code outside the module gets an instance
     * through the companion's invoke.
     */
    public class Builder {
        public var accessLogSettings: AccessLogSettings? = null
        public var apiGatewayManaged: Boolean? = null
        public var autoDeploy: Boolean? = null
        public var clientCertificateId: String? = null
        public var createdDate: Instant? = null
        public var defaultRouteSettings: RouteSettings? = null
        public var deploymentId: String? = null
        public var description: String? = null
        public var lastDeploymentStatusMessage: String? = null
        public var lastUpdatedDate: Instant? = null
        public var routeSettings: Map<String, RouteSettings>? = null
        public var stageName: String? = null
        public var stageVariables: Map<String, String>? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal fun build(): GetStageResponse = GetStageResponse(this)
    }
}
