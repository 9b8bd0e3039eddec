/*
 * Holds a stage's access log settings as two optional strings, copied once from a Builder that the
 * companion's invoke fills by running the caller's block.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class AccessLogSettings private constructor(builder: Builder) {
    public val destinationArn: String? = builder.destinationArn
    public val format: String? = builder.format

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AccessLogSettings = Builder().apply(block).build()
    }

    /**
     * Unset fields print as null, for example AccessLogSettings(destinationArn=null,format=null).
     */
    override fun toString(): String = buildString {
        append("AccessLogSettings(")
        append("destinationArn=$destinationArn,")
        append("format=$format)")
    }

    public class Builder {
        public var destinationArn: String? = null
        public var format: String? = null

        @PublishedApi
        internal fun build(): AccessLogSettings = AccessLogSettings(this)
    }
}
