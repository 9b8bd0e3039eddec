package aws.sdk.kotlin.services.apigatewayv2.model

/**
 * maxResults is a String, not a number, so callers pass the count as text, for example "25".
 */
public class GetApisRequest private constructor(builder: Builder) {
    /**
     * The maximum number of elements to be returned for this resource.
     */
    public val maxResults: String? = builder.maxResults

    /**
     * The next page of elements from this collection.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetApisRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetApisRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken)")
    }

    /**
     * Uses the same two fields as equals, and null counts as 0.
     */
    override fun hashCode(): Int {
        var result = maxResults?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetApisRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Keeps the current values and changes only what the block sets. For example, it can keep
     * maxResults while setting a new nextToken.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetApisRequest = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The maximum number of elements to be returned for this resource.
         */
        public var maxResults: String? = null

        /**
         * The next page of elements from this collection.
         */
        public var nextToken: String? = null

        public constructor()

        // Must stay @PublishedApi because the public inline copy calls it.
        @PublishedApi
        internal constructor(x: GetApisRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): GetApisRequest = GetApisRequest(this)
    }
}
