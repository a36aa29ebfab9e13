/*
 * Query built by QuizStatsTransformer from a parsed quiz id and the id of the QuizDetailParams it
 * came from. Equality and hashing use both ids in order with null-safe checks. logTag is excluded.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizStatsParams extends Query {
    public final Id first;
    public final Id second;
    public final String logTag;

    /**
     * first is the id parsed from rawId, and second is the source query's own id.
     */
    public QuizStatsParams(Id first, Id second) {
        this.first = first;
        this.second = second;
        this.logTag = Reflection.getOrCreateKotlinClass(QuizStatsParams.class).getSimpleName();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuizStatsParams) {
                QuizStatsParams quizStatsParams = (QuizStatsParams) obj;
                if (Intrinsics.areEqual(this.first, quizStatsParams.first)) {
                    if (Intrinsics.areEqual(this.second, quizStatsParams.second)) {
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
        // Null ids count as 0. A null first and a second hashing to 9 give 0*31+9 = 9.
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
