/*
 * Stand-in for TextJustify's TextAlignment (com.bluejamesbond.text.style), which no registry
 * serves. Written from this app's calls only: the horizontal alignments the app sets.
 */
package com.bluejamesbond.text.style;

public enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT
}
