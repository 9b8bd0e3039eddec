// Stand-in for the serialization runtime, which may not be used here: one member of a structure,
// its kind and its traits (such as its JSON name).
package aws.smithy.kotlin.runtime.serde

public interface FieldTrait

public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()

    /**
     * The place that SdkObjectDescriptor.DslBuilder.field gave this member; findNextFieldIndex
     * answers with it.
     */
    public var index: Int = 0
        internal set
}
