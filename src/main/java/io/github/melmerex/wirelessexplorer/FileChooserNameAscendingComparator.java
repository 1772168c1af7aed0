/*
 * Orders FileItems A to Z by name, ignoring case.
 */
package io.github.melmerex.wirelessexplorer;

import java.util.Comparator;

class FileChooserNameAscendingComparator implements Comparator<FileItem> {
    final SortByNameClickListener sorter;

    FileChooserNameAscendingComparator(SortByNameClickListener sorter) {
        this.sorter = sorter;
    }

    /**
     * Both names are lowercased before comparing, so "b.txt" sorts before "C.txt" even though 'C'
     * comes before 'b' in raw character order.
     */
    public int compare(FileItem lhs, FileItem rhs) {
        return lhs.getName().toLowerCase().compareTo(rhs.getName().toLowerCase());
    }
}
