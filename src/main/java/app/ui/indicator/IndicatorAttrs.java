/*
 * Holds three fixed arrays of attribute ids, one for each indicator style; IndicatorStyle passes
 * each array to its matching constant as styleAttrs.
 */
package app.ui.indicator;

public abstract class IndicatorAttrs {
    public static final int[] defaultAttrs = new int[]{2130968981, 2130969011, 2130969012, 2130969013, 2130969015, 2130969016, 2130969017, 2130969018, 2130969769};
    public static final int[] springAttrs = new int[]{2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969019, 2130969602, 2130969653};
    public static final int[] wormAttrs = new int[]{2130969011, 2130969012, 2130969013, 2130969015, 2130969016, 2130969017, 2130969018};
}
