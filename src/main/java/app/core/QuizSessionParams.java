/*
 * Request built by QuizRequestValidator from a parsed quiz id and the originating request's id.
 * Equality and hashing use both ids in order with null-safe checks, so swapping first and second
 * gives a different value. logTag is ignored.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizSessionParams extends Request {
    public final Id first;
    public final Id second;
    public final String logTag;

    /**
     * first holds the id parsed from the raw string, and second holds the id of the request it
     * came from.
     */
    public QuizSessionParams(Id first, Id second) {
        this.first = first;
        this.second = second;
        this.logTag = Reflection.getOrCreateKotlinClass(QuizSessionParams.class).getSimpleName();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuizSessionParams) {
                QuizSessionParams quizSessionParams = (QuizSessionParams) obj;
                if (Intrinsics.areEqual(this.first, quizSessionParams.first)) {
                    if (Intrinsics.areEqual(this.second, quizSessionParams.second)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes h = hash(first)*31 + hash(second), with null counting as 0. If first hashes to
        // 2 and second to 3, the result is 65.
        Id id = this.first;
        int i = 0;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        Id secondId = this.second;
        if (secondId != null) {
            i = secondId.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public Id getId() {
        return this.second;
    }
}
