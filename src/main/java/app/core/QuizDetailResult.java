/*
 * Immutable holder for a quiz detail lookup: an Id, its questions, a QuizState2, Constant extras
 * and Operation tags. QuizDetailHandler forwards it from the response value to the listener's
 * showResult. equals compares all five data fields in declaration order with null-safe checks.
 * hashCode combines the same fields in the same order, so the two stay consistent, and logTag is
 * in neither.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizDetailResult {
    public final Id id;
    public final List<Question> items;
    public final QuizState2 meta;
    public final List<Constant> extras;
    public final List<Operation> tags;
    public final String logTag;

    public QuizDetailResult(Id id, List<Question> items, QuizState2 meta, List<Constant> extras, List<? extends Operation> tags) {
        // References are stored as given with no copies, so mutating a passed list afterwards
        // changes this result's equals and hashCode.
        this.id = id;
        this.items = items;
        this.meta = meta;
        this.extras = extras;
        // The wildcard list is cast to List<Operation>; the reference kept is the same list the
        // caller passed.
        this.tags = (List<Operation>) tags;
        this.logTag = Reflection.getOrCreateKotlinClass(QuizDetailResult.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference is equal. Otherwise each of id, items, meta, extras and tags must be
        // null-safe equal, checked in that order.
        if (this != obj) {
            if (obj instanceof QuizDetailResult) {
                QuizDetailResult quizDetailResult = (QuizDetailResult) obj;
                if (Intrinsics.areEqual(this.id, quizDetailResult.id)) {
                    if (Intrinsics.areEqual(this.items, quizDetailResult.items)) {
                        if (Intrinsics.areEqual(this.meta, quizDetailResult.meta)) {
                            if (Intrinsics.areEqual(this.extras, quizDetailResult.extras)) {
                                if (Intrinsics.areEqual(this.tags, quizDetailResult.tags)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Id id = this.id;
        int i = 0;
        // Runs h = h*31 + fieldHash, with null fields counting as 0. If every field is null the
        // result is 0. If only tags is set and hashes to 7, the result is 7.
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        List<Question> itemList = this.items;
        int itemsHash = (hashCode + (itemList != null ? itemList.hashCode() : 0)) * 31;
        QuizState2 quizMeta = this.meta;
        int metaHash = (itemsHash + (quizMeta != null ? quizMeta.hashCode() : 0)) * 31;
        List<Constant> extraList = this.extras;
        int extrasHash = (metaHash + (extraList != null ? extraList.hashCode() : 0)) * 31;
        List<Operation> tagList = this.tags;
        if (tagList != null) {
            i = tagList.hashCode();
        }
        return extrasHash + i;
    }
}
