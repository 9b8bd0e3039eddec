// Stand-in for the serialization runtime, which may not be used here: the JSON name of a member.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor

public class JsonSerialName(public val name: String) : FieldTrait

internal val SdkFieldDescriptor.serialName: String?
    get() = traits.filterIsInstance<JsonSerialName>().firstOrNull()?.name
