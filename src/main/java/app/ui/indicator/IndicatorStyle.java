/*
 * Lists three indicator styles. Each has a dot size, its attribute array from IndicatorAttrs and
 * four int settings, which the constructor stores unchanged in public final fields.
 */
package app.ui.indicator;

public enum IndicatorStyle {



    DEFAULT(8f, IndicatorAttrs.defaultAttrs, 2, 4, 5, 3),



    SPRING(4f, IndicatorAttrs.springAttrs, 1, 4, 5, 2),



    WORM(4f, IndicatorAttrs.wormAttrs, 1, 3, 4, 2);

    public final float dotSize;
    public final int[] styleAttrs;
    public final int animatorType;
    public final int spacing;
    public final int dotsCount;
    public final int activeDotSize;

    IndicatorStyle(float dotSize, int[] styleAttrs, int animatorType, int spacing, int dotsCount, int activeDotSize) {
        this.dotSize = dotSize;
        // The array is stored by reference, not copied, so changing an IndicatorAttrs array also
        // changes what the style holds.
        this.styleAttrs = styleAttrs;
        this.animatorType = animatorType;
        this.spacing = spacing;
        this.dotsCount = dotsCount;
        this.activeDotSize = activeDotSize;
    }

}
