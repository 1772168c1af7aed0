/*
 * Orders files by size, smallest first, using Long.compare. A null size throws on unboxing.
 */
package io.github.melmerex.wirelessexplorer;

import android.os.Build;

import java.util.Comparator;

class SizeAscComparator implements Comparator<FileItem> {
    final SortBySizeClickListener owner;

    SizeAscComparator(SortBySizeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public int compare(FileItem o1, FileItem o2) {
        // Below API 19 every pair compares as 0, and since Collections.sort is stable the list
        // keeps its current order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Long.compare(o1.getSize(), o2.getSize());
        }
        return 0;
    }
}
