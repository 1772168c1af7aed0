/*
 * Orders files by size, largest first: the arguments to Long.compare are swapped, so sizes 10 and
 * 20 give Long.compare(20, 10) = 1 and 20 comes first.
 */
package io.github.melmerex.wirelessexplorer;

import android.os.Build;

import java.util.Comparator;

class SizeDescComparator implements Comparator<FileItem> {
    final SortBySizeDescClickListener owner;

    SizeDescComparator(SortBySizeDescClickListener owner) {
        this.owner = owner;
    }

    @Override
    public int compare(FileItem o1, FileItem o2) {
        // Below API 19 every pair compares as 0, and since Collections.sort is stable the list
        // keeps its current order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Long.compare(o2.getSize(), o1.getSize());
        }
        return 0;
    }
}
