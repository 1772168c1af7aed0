/*
 * Orders NamePair objects by name, ignoring case. A null name on either side throws
 * NullPointerException.
 */
package io.github.melmerex.wirelessexplorer;

import java.util.Comparator;

class NamePairComparator implements Comparator<NamePair> {

    final NamePairList owner;

    NamePairComparator(NamePairList owner) {
        this.owner = owner;
    }

    @Override
    public int compare(NamePair lhs, NamePair rhs) {
        return lhs.getName().toLowerCase().compareTo(rhs.getName().toLowerCase());
    }

}
