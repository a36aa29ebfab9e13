/*
 * Value object for one tile in a grid of arithmetic operations: an id, its Operation, its row and
 * a maximum row count. QuizTileGenerator creates them. equals and hashCode cover all four of these
 * values and leave out logTag.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizTile {
    public final long id;
    public final Operation type;
    public final int row;
    /**
     * Nothing checks that row falls within 1..maxRow. createTiles produces rows 1 to 10 whatever
     * maxRow it is given.
     */
    public final int maxRow;
    public final String logTag;

    public QuizTile(long id, Operation operation, int row, int maxRow) {
        this.id = id;
        this.type = operation;
        this.row = row;
        this.maxRow = maxRow;
        this.logTag = Reflection.getOrCreateKotlinClass(QuizTile.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference is equal. Otherwise id, type (null-safe), row and maxRow must all match.
        if (this != obj) {
            if (obj instanceof QuizTile) {
                QuizTile quizTile = (QuizTile) obj;
                if (this.id == quizTile.id) {
                    if (Intrinsics.areEqual(this.type, quizTile.type)) {
                        if (this.row == quizTile.row) {
                            if (this.maxRow == quizTile.maxRow) {
                                return true;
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
        int hashCode = Long.hashCode(this.id) * 31;
        Operation operation = this.type;
        // Folds id, type, row and maxRow with the multiplier 31. For id 1, a null type, row 1 and
        // maxRow 10 it gives ((1*31+0)*31+1)*31+10 = 29832.
        return ((((hashCode + (operation != null ? operation.hashCode() : 0)) * 31) + this.row) * 31) + this.maxRow;
    }
}
