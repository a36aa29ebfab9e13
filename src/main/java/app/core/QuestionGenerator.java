/*
 * Generates arithmetic questions by drawing two operands from ranges taken out of per-level
 * tables, building four distractor values around them, and rejecting draws that repeat an earlier
 * operand pair, repeat a value among the six, contain a negative, or, for levels 1 and 2, contain
 * a zero. Each accepted draw goes to the QuestionCallback as a BinaryExpression plus six Constant
 * choices. generate repeats draws until count questions are accepted or more than 300 are
 * rejected. The history list lives as long as the instance, so repeated generate calls on one
 * generator never deliver the same operand pair twice.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class QuestionGenerator {
    public final int count;
    public final int range;
    public final int difficulty;
    public final Random random;
    /**
     * Keys of accepted operand pairs as "first,second" strings; contains scans the whole list, so
     * each check grows with the number of questions made.
     */
    public final List<String> history;
    /**
     * Levels cycled through when generate is called with level 0.
     */
    public final List<Long> levels;
    public final QuestionCallback callback;

    public QuestionGenerator(int count, int range, int difficulty, QuestionCallback callback) {
        this.count = count;
        this.range = range;
        this.difficulty = difficulty;
        this.callback = callback;

        // Integer division: count 30 with range 2 gives 15 and passes, 32 with 2 gives 16 and
        // throws; range 0 raises ArithmeticException instead.
        if (count / range > 15) {
            throw new IllegalArgumentException("Max range exceeded: It should be less than [15]");
        }

        // Unseeded, so draws differ between runs; generate's argument selects a level, not a seed.
        random = new Random();
        history = new ArrayList<>();
        levels = new ArrayList<>();
        new Random();

        levels.add(1L);
        levels.add(2L);
        levels.add(3L);
        levels.add(4L);
    }

    /**
     * Returns inclusive ranges per difficulty row; generate uses row difficulty - 1.
     */
    public final int[][] tableForLevel(long level) {
        if (level == 1L) {
            // Each row is {firstMin, firstMax, secondMin, secondMax}; these 30 rows accept
            // difficulty 1 to 30.
            return new int[][]{
                    {1, 5, 5, 10},
                    {1, 5, 5, 10},

                    {5, 10, 10, 25},
                    {5, 10, 10, 25},

                    {10, 25, 25, 50},
                    {10, 25, 25, 50},
                    {10, 25, 25, 50},
                    {10, 25, 25, 50},

                    {25, 50, 50, 75},
                    {25, 50, 50, 75},
                    {25, 50, 50, 75},
                    {25, 50, 50, 75},

                    {50, 75, 75, 100},
                    {50, 75, 75, 100},
                    {50, 75, 75, 100},
                    {50, 75, 75, 100},
                    {50, 75, 75, 100},
                    {50, 75, 75, 100},
                    {50, 75, 75, 100},
                    {50, 75, 75, 100},

                    {75, 100, 100, 125},
                    {75, 100, 100, 125},
                    {75, 100, 100, 125},
                    {75, 100, 100, 125},

                    {100, 125, 125, 150},
                    {100, 125, 125, 150},

                    {125, 150, 150, 250},
                    {125, 150, 150, 250},

                    {150, 250, 250, 500},
                    {150, 250, 250, 500}
            };
        } else if (level == 2L) {
            // Level 2 rows put the first operand's range at or above the second's, e.g. row 0
            // draws the first from 5 to 10 and the second from 1 to 5.
            return new int[][]{
                    {5, 10, 1, 5},
                    {5, 10, 1, 5},

                    {10, 25, 5, 10},
                    {10, 25, 5, 10},

                    {25, 50, 10, 25},
                    {25, 50, 10, 25},
                    {25, 50, 10, 25},
                    {25, 50, 10, 25},

                    {50, 75, 25, 50},
                    {50, 75, 25, 50},
                    {50, 75, 25, 50},
                    {50, 75, 25, 50},

                    {75, 100, 50, 75},
                    {75, 100, 50, 75},
                    {75, 100, 50, 75},
                    {75, 100, 50, 75},
                    {75, 100, 50, 75},
                    {75, 100, 50, 75},
                    {75, 100, 50, 75},
                    {75, 100, 50, 75},

                    {100, 125, 75, 100},
                    {100, 125, 75, 100},
                    {100, 125, 75, 100},
                    {100, 125, 75, 100},

                    {125, 150, 100, 125},
                    {125, 150, 100, 125},

                    {150, 250, 125, 150},
                    {150, 250, 125, 150},

                    {250, 500, 150, 250},
                    {250, 500, 150, 250}
            };
        } else if (level == 3L) {
            // A small first operand against a wider second one; rows 0 to 3 can draw a first
            // operand of 2, giving the distractor 2 - 2 = 0, which is not rejected at level 3.
            return new int[][]{
                    {2, 5, 5, 10},
                    {2, 5, 5, 10},

                    {2, 5, 10, 25},
                    {2, 5, 10, 25},

                    {5, 10, 5, 10},
                    {5, 10, 5, 10},
                    {5, 10, 5, 10},
                    {5, 10, 5, 10},

                    {5, 10, 10, 25},
                    {5, 10, 10, 25},
                    {5, 10, 10, 25},
                    {5, 10, 10, 25},

                    {5, 10, 25, 50},
                    {5, 10, 25, 50},
                    {5, 10, 25, 50},
                    {5, 10, 25, 50},
                    {5, 10, 25, 50},
                    {5, 10, 25, 50},
                    {5, 10, 25, 50},
                    {5, 10, 25, 50},

                    {10, 25, 10, 25},
                    {10, 25, 10, 25},
                    {10, 25, 10, 25},
                    {10, 25, 10, 25},

                    {10, 25, 25, 50},
                    {10, 25, 25, 50},

                    {10, 25, 50, 100},
                    {10, 25, 50, 100},

                    {25, 50, 25, 50},
                    {25, 50, 25, 50}
            };
        } else if (level == 4L) {
            // Same rows as level 3, but tryAddQuestion multiplies the two draws at level 4, so
            // rows 26 to 29 reach products of 2500 (25 * 100 or 50 * 50).
            return new int[][]{
                    {2, 5, 5, 10},
                    {2, 5, 5, 10},

                    {2, 5, 10, 25},
                    {2, 5, 10, 25},

                    {5, 10, 5, 10},
                    {5, 10, 5, 10},
                    {5, 10, 5, 10},
                    {5, 10, 5, 10},

                    {5, 10, 10, 25},
                    {5, 10, 10, 25},
                    {5, 10, 10, 25},
                    {5, 10, 10, 25},

                    {5, 10, 25, 50},
                    {5, 10, 25, 50},
                    {5, 10, 25, 50},
                    {5, 10, 25, 50},
                    {5, 10, 25, 50},
                    {5, 10, 25, 50},
                    {5, 10, 25, 50},
                    {5, 10, 25, 50},

                    {10, 25, 10, 25},
                    {10, 25, 10, 25},
                    {10, 25, 10, 25},
                    {10, 25, 10, 25},

                    {10, 25, 25, 50},
                    {10, 25, 25, 50},

                    {10, 25, 50, 100},
                    {10, 25, 50, 100},

                    {25, 50, 25, 50},
                    {25, 50, 25, 50}
            };
        }
        // Any other level uses this five-row table, so difficulty above 5 there raises
        // ArrayIndexOutOfBoundsException in generate.
        return new int[][]{
                {1, 5, 5, 10},
                {5, 10, 10, 15},
                {10, 15, 15, 25},
                {15, 25, 25, 50},
                {25, 50, 25, 50}
        };
    }

    /**
     * Returns true only after the question is recorded and passed to the callback; false means the
     * draw was rejected.
     */
    public final boolean tryAddQuestion(int[] table, long level) {
        int firstMin = table[0];
        int firstMax = table[1];
        // nextInt(max - min + 1) + min draws uniformly from min to max inclusive; for {5, 10} that
        // is nextInt(6) + 5, giving 5 to 10.
        int firstRandom = random.nextInt(firstMax - firstMin + 1) + firstMin;
        int secondMin = table[2];
        int secondMax = table[3];
        int secondRandom = random.nextInt(secondMax - secondMin + 1) + secondMin;

        int firstValue, secondValue, thirdValue, fourthValue, fifthValue;

        // Si el nivel es 2, el primer término debe ser mayor o igual al segundo
        if (level == 2L) {
            if (firstRandom < secondRandom) {
                int temp = firstRandom;
                firstRandom = secondRandom;
                secondRandom = temp;
            }
        }

        // At level 4 the first operand is the product: draws 3 and 7 give values {21, 7, 3, 22, 19
        // or 23, 19 or 23}, and when both random signs match the last two are equal, so the
        // duplicate check rejects the draw.
        if (level == 4L) {
            firstValue = firstRandom * secondRandom;
            secondValue = firstValue + 1;
            thirdValue = firstRandom;
            fourthValue = (Math.random() > 0.5 ? 1 : -1) * 2 + firstValue;
            fifthValue = (Math.random() > 0.5 ? 1 : -1) * 2 + firstValue;
        } else {
            // Other levels place distractors at a ± 2 and b ± 2: draws 5 and 9 give {5, 9, 7, 3,
            // 11, 7}, where 7 repeats and the draw is rejected.
            firstValue = firstRandom;
            secondValue = firstRandom - 2;
            thirdValue = firstRandom + 2;
            fourthValue = secondRandom + 2;
            fifthValue = secondRandom - 2;
        }

        // The first two values are not tested for zero, but every table minimum keeps both draws
        // at 1 or more.
        if (level == 2L || level == 1L) {
            if (thirdValue == 0 || secondValue == 0 || fourthValue == 0 || fifthValue == 0) {
                return false;
            }
        }

        // Indexes 0 and 1 hold the expression's operands; the remaining four are distractors, in
        // this order until QuestionCollector shuffles them.
        int[] values = new int[]{firstValue, secondRandom, thirdValue, secondValue, fourthValue, fifthValue};
        // The key is recorded only once the pair is taken, so a pair rejected below may be drawn
        // again. Keys persist for the life of this generator.
        String key = firstValue + "," + secondRandom;
        // The key is the two operands as text, e.g. "21,7" for the level-4 example, so the same
        // pair is blocked whatever level produced it.
        if (history.contains(key)) {
            return false;
        } else {
            boolean hasDuplicate = false;
            int index = 0;

            // Pairwise scan: index is advanced before the inner loop, so each value is compared
            // only with later positions (15 comparisons for six values), and the labelled break
            // leaves both loops on the first match.
            search:
            for (int value : values) {
                index++;

                for (int other = index; other < 6; other++) {
                    if (value == values[other]) {
                        hasDuplicate = true;
                        break search;
                    }
                }
            }

            if (hasDuplicate) {
                return false;
            } else {
                boolean hasNegative = false;

                // Negatives come from a - 2 or b - 2 when a draw is 1, e.g. a level 1 first draw
                // of 1 gives -1.
                for (int value : values) {
                    if (value < 0) {
                        hasNegative = true;
                        break;
                    }
                }

                if (hasNegative) {
                    return false;
                } else {
                    // The operator comes from Operation.MIX.forLevel for this draw's level, which
                    // changes per question in generate's cycling mode.
                    BinaryExpression solution = new BinaryExpression(new Constant(firstValue), Operation.MIX.forLevel(level), new Constant(secondRandom));
                    List<Constant> choices = new ArrayList<>();

                    for (int i = 0; i < 6; i++) {
                        choices.add(new Constant(Integer.valueOf(values[i])));
                    }

                    for (int i = 0; i < 5; i++) {
                        for (int j = i; j >= 0 && values[j] > values[j + 1]; j--) {
                            int temp = values[j];
                            values[j] = values[j + 1];
                            values[j + 1] = temp;
                        }
                    }

                    // History is updated before the callback runs, so if the callback throws, the
                    // pair stays recorded although generate counts nothing for it.
                    history.add(key);
                    this.callback.accept(solution, choices);
                    return true;
                }
            }
        }
    }

    /**
     * Level 0 acts as a mode: each attempt uses levels[success % 4], so accepted questions rotate
     * through 1, 2, 3, 4 and a rejected draw retries the same level.
     */
    public final int generate(long level) {
        int success = 0;
        int failures = 0;
        long choiceLevel = level;

        while (success < count) {
            int[] table;
            if (level != 0L) {
                // Difficulty outside 1 to 30 (1 to 5 for the fallback table) throws here, outside
                // the try, and escapes generate.
                table = tableForLevel(level)[difficulty - 1];
            } else {
                choiceLevel = levels.get(success % levels.size());
                table = tableForLevel(choiceLevel)[difficulty - 1];
            }

            // An exception from tryAddQuestion or the callback moves neither counter, so the loop
            // tries again; only rejections count toward the limit.
            try {
                boolean added = tryAddQuestion(table, choiceLevel);
                if (!added) {
                    failures++;
                } else {
                    success++;
                }
            } catch (Exception ignored) {
            }

            // After the 301st rejection the loop stops, possibly with fewer than count questions
            // delivered.
            if (failures > 300) {
                break;
            }
        }

        // Returns count plus the rejection total, not the number accepted: count 10 with 4
        // rejections returns 14.
        return failures + this.count;
    }
}
