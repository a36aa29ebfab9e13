/*
 * Request carrying the raw quiz id string. QuizRequestValidator parses rawId into an Id and builds
 * QuizSessionParams from it. Equality and hashing depend only on rawId, null-safe. Neither logTag
 * nor anything in the Request base takes part.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizRequest extends Request {
    public final String rawId;
    public final String logTag;

    public QuizRequest(String str) {
        this.rawId = str;
        this.logTag = Reflection.getOrCreateKotlinClass(QuizRequest.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference is equal. Otherwise the other object must be a QuizRequest with an equal
        // rawId.
        if (this != obj) {
            if (obj instanceof QuizRequest) {
                if (Intrinsics.areEqual(this.rawId, ((QuizRequest) obj).rawId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 0 for null, so equal requests always hash alike.
        String str = this.rawId;
        return str != null ? str.hashCode() : 0;
    }
}
