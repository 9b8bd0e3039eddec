// Stand-in for the time runtime, which may not be used here: a point in time on java.time.Instant.
package aws.smithy.kotlin.runtime.time

public data class Instant(public val value: java.time.Instant) {
    override fun toString(): String = value.toString()

    public companion object {
        public fun fromIso8601(ts: String): Instant = Instant(java.time.Instant.parse(ts))
    }
}
