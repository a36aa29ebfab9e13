/*
 * Mutable aggregate. Its framework identity is ownerId, but equality and hashing rely only on
 * draftId, flagged, status and index, and label is returned as the type name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class QuizQuestionDraft
extends AggregateRoot {
   public Id draftId;
   public Id ownerId;
   public String label;
   public boolean flagged;
   public BinaryExpression status;
   public int index;

   @Override
   public String toString() {
      return super.toString();
   }

   @Override
   public Object getId() {
      return this.ownerId;
   }

   @Override
   public String getTypeName() {
      return this.label;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) return true;
      if (!(object instanceof QuizQuestionDraft)) return false;
      QuizQuestionDraft quizQuestionDraft = (QuizQuestionDraft)object;
      // ownerId and label take no part in equality, so drafts with different owners or labels can
      // compare equal.
      if (!Intrinsics.areEqual(this.draftId, quizQuestionDraft.draftId)) return false;
      if (this.flagged != quizQuestionDraft.flagged) return false;
      if (!Intrinsics.areEqual(this.status, quizQuestionDraft.status)) return false;
      if (this.index != quizQuestionDraft.index) return false;
      return true;
   }

   @Override
   public int hashCode() {
      // flaggedHash is 1 when flagged and 0 otherwise. With draftId and status null, flagged false
      // and index 4, the result is 31*(31*(0*31+0)+0)+4 = 4.
      int draftHash = this.draftId != null ? this.draftId.hashCode() : 0;
      int flaggedValue = this.flagged ? 1 : 0;
      int flaggedHash = flaggedValue != 0 ? 1 : flaggedValue;
      int statusHash = this.status != null ? this.status.hashCode() : 0;
      int indexHash = Integer.valueOf(this.index).hashCode();
      return 31 * (31 * (draftHash * 31 + flaggedHash) + statusHash) + indexHash;
   }
}
