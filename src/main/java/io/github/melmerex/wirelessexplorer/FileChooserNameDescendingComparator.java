/*
 * Orders FileItems Z to A by name, ignoring case. SortByNameDescClickListener uses it.
 */
package io.github.melmerex.wirelessexplorer;

import java.util.Comparator;

class FileChooserNameDescendingComparator implements Comparator<FileItem> {
    final SortByNameDescClickListener sorter;

    FileChooserNameDescendingComparator(SortByNameDescClickListener sorter) {
        this.sorter = sorter;
    }

    /**
     * Putting rhs first flips the natural order. For example, "a" against "B" compares "b" with
     * "a", which gives a positive result, so "B" comes first.
     */
    public int compare(FileItem lhs, FileItem rhs) {
        return rhs.getName().toLowerCase().compareTo(lhs.getName().toLowerCase());
    }
}
