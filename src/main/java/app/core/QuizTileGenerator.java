/*
 * Static factory whose createTiles method builds the operation tile list without needing an
 * instance. The static initializer computes a class name and discards it.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;

public final class QuizTileGenerator {
    public static final QuizTileGenerator INSTANCE = null;

    static {
        Reflection.getOrCreateKotlinClass(QuizTileGenerator.class).getSimpleName();
    }

    // Ten rows of four tiles, one per operation, with ids numbered consecutively from 1.
    public static final List<QuizTile> createTiles(int maxRow) {
        ArrayList arrayList = new ArrayList();
        int row = 1;
        // count is the number of rows completed. The loop exits right after the tenth row is
        // added, so row 3's tiles, for example, get ids 9 to 12.
        int count = 1;
        long id = 1L;
        while (true) {
            arrayList.add(new QuizTile(id, Operation.ADDITION, row, maxRow));
            arrayList.add(new QuizTile(id + 1, Operation.SUBTRACTION, row, maxRow));
            arrayList.add(new QuizTile(id + 2, Operation.MULTIPLY, row, maxRow));
            arrayList.add(new QuizTile(id + 3, Operation.DIVISION, row, maxRow));
            id += 4;
            row++;
            // maxRow is copied into each tile but does not limit the loop, so createTiles(5) still
            // returns ten rows.
            if (count != 10) {
                count++;
            } else {
                return arrayList;
            }
        }
    }
}
