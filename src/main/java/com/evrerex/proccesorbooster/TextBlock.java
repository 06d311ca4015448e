/*
 * Holds a set of text lines with a title and a label, all assigned once in the constructor.
 */
package com.evrerex.proccesorbooster;

public class TextBlock {
    String label;
    String[] lines;
    String title;

    public TextBlock(String[] lines, String title, String label) {
        this.label = label;
        this.lines = lines;
        this.title = title;
    }
}
