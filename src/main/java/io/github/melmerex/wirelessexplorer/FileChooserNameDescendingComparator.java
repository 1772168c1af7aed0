package io.github.melmerex.wirelessexplorer;

import java.util.Comparator;

class FileChooserNameDescendingComparator implements Comparator<FileItem> {
    final SortByNameClickListener2 sorter;

    FileChooserNameDescendingComparator(SortByNameClickListener2 sorter) {
        this.sorter = sorter;
    }

    public int compare(FileItem lhs, FileItem rhs) {
        return rhs.getName().toLowerCase().compareTo(lhs.getName().toLowerCase());
    }
}
