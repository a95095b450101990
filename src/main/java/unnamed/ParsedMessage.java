/*
 * Immutable pair of a GenAiResultType and its text, compared by both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ParsedMessage {
    public final GenAiResultType type;
    public final String content;

    public ParsedMessage(GenAiResultType genAiResultType, String str) {
        // A null content throws here. type is not checked, yet hashCode dereferences it, so a null
        // type fails only when the message is hashed.
        str.getClass();
        this.type = genAiResultType;
        this.content = str;
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ParsedMessage)) {
                return false;
            }
            ParsedMessage parsedMessage = (ParsedMessage) obj;
            if (this.type != parsedMessage.type || !Intrinsics.areEqual(this.content, parsedMessage.content)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.type.hashCode() * 31) + this.content.hashCode();
    }

    @Override
    public final String toString() {
        return "ParsedMessage(type=" + this.type + ", content=" + this.content + ")";
    }
}
