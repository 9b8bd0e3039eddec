// Stand-in for the client runtime, which may not be used here: the context that one operation's
// serializer and deserializer share. Nothing here reads from it yet.
package aws.smithy.kotlin.runtime.client

public class ExecutionContext
