/*
 * Holds an API's CORS settings as an optional credentials flag, header, method and origin lists
 * and a max age, built through the companion's inline invoke.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class Cors private constructor(builder: Builder) {
    public val allowCredentials: Boolean? = builder.allowCredentials
    /**
     * The builder's list is stored by reference, not copied, so a mutable list changed after build
     * shows through here; the same holds for the other list fields.
     */
    public val allowHeaders: List<String>? = builder.allowHeaders
    public val allowMethods: List<String>? = builder.allowMethods
    public val allowOrigins: List<String>? = builder.allowOrigins
    public val exposeHeaders: List<String>? = builder.exposeHeaders
    public val maxAge: Int? = builder.maxAge

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Cors = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Cors(")
        append("allowCredentials=$allowCredentials,")
        append("allowHeaders=$allowHeaders,")
        append("allowMethods=$allowMethods,")
        append("allowOrigins=$allowOrigins,")
        append("exposeHeaders=$exposeHeaders,")
        append("maxAge=$maxAge)")
    }

    public class Builder {
        public var allowCredentials: Boolean? = null
        public var allowHeaders: List<String>? = null
        public var allowMethods: List<String>? = null
        public var allowOrigins: List<String>? = null
        public var exposeHeaders: List<String>? = null
        public var maxAge: Int? = null

        @PublishedApi
        internal fun build(): Cors = Cors(this)
    }
}
