/*
 * Declares a GradientDrawable subtype that adds no fields or methods.
 */
package app.ui.indicator;

import android.graphics.drawable.GradientDrawable;

public final class DotDrawable extends GradientDrawable {}
