/*
 * Holds up to four point indices, with -1 marking an unused slot. The constructor fills them from
 * a layout code.
 */
package com.gallavia.ksing.beauty;

public class PointIndexSet {

    enum PointLayout {I, N, X, L, R}

    int index0 = -1;
    int index1 = -1;
    int index2 = -1;
    int index3 = -1;

    public PointIndexSet(int index0, PointLayout layout) {
        switch (layout) {
            case I:
                this.index0 = index0;
                break;
            case N:
                this.index0 = index0;
                this.index1 = index0 + 1;
                break;
            case X:
                this.index0 = index0;
                this.index1 = index0 - 1;
                break;
        }
    }

    /**
     * L stores both indices as given. R expands each into a pair, so 3 and 8 give 3, 4, 8, 9. I, N
     * or X leave every slot at -1.
     */
    public PointIndexSet(int index0, int index2, PointLayout layout) {
        switch (layout) {
            case L:
                this.index0 = index0;
                this.index1 = index2;
                break;
            case R:
                this.index0 = index0;
                this.index1 = index0 + 1;
                this.index2 = index2;
                this.index3 = index2 + 1;
                break;
        }

    }

    /**
     * 返回当前索引缺失的位置。
     *
     * @return 0 - 无缺失或 index0 未设置
     */
    public int firstMissingSlot() {
        // When slot 0 is set, returns the first of slots 1 to 3 still at -1; an N set gives 2. A
        // full set also returns 0.
        int missingSlot = 0;

        if (index0 >= 0) {
            if (index1 < 0) {
                missingSlot = 1;
            } else if (index2 < 0) {
                missingSlot = 2;
            } else if (index3 < 0) {
                missingSlot = 3;
            }
        }

        return missingSlot;
    }

    public boolean hasMissingSlot() {
        // True unless all four slots are set, so among the layouts only R can pass.
        return index0 < 0 || index1 < 0 || index2 < 0 || index3 < 0;
    }
}
