// Stand-in for ColorShape of colorpreference (com.kizitonwose), which no registry serves.
// The shape of the colour swatches in a ColorDialog.
package com.kizitonwose.colorpreference;

public enum ColorShape {
    CIRCLE, SQUARE
}
