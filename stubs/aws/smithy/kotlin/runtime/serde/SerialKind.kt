// Stand-in for the serialization runtime, which may not be used here: the kinds of value that a
// field descriptor names.
package aws.smithy.kotlin.runtime.serde

public enum class SerialKind { Boolean, Integer, Double, String, Timestamp, List, Map, Struct }
