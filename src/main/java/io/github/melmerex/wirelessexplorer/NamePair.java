/*
 * Mutable holder of a label and a name, which set(label, name) assigns together.
 */
package io.github.melmerex.wirelessexplorer;

class NamePair {
    String name;
    String label;

    public String getName() {
        return name;
    }

    void set(String label, String name) {
        this.label =label;
        this.name = name;
    }

    public String getLabel() {
        return label;
    }
}
