/*
 * Query carrying the raw, unparsed quiz id string. QuizIdBlankValidator checks it for blankness,
 * and QuizStatsTransformer parses it into an Id. Two params are equal when their rawId values are
 * equal, with null equal to null. logTag plays no part in equality.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizDetailParams extends Query {
    public final String rawId;
    public final String logTag;

    public QuizDetailParams(String str) {
        this.rawId = str;
        this.logTag = Reflection.getOrCreateKotlinClass(QuizDetailParams.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference is equal. Otherwise the other object must be a QuizDetailParams with an
        // equal rawId.
        if (this != obj) {
            if (obj instanceof QuizDetailParams) {
                if (Intrinsics.areEqual(this.rawId, ((QuizDetailParams) obj).rawId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null rawId hashes to 0, consistent with equals treating two nulls as equal.
        String str = this.rawId;
        return str != null ? str.hashCode() : 0;
    }
}
