// Stand-in for the HTTP runtime, which may not be used here: headers looked up without regard to
// case.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

public class Headers(values: Map<String, String>) {
    private val map = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply { putAll(values) }

    public operator fun get(name: String): String? = map[name]
}
