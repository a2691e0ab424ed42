/*
 * TextView that also applies a line height from a text appearance, read from two attribute slots,
 * when a boolean theme attribute allows it (true by default).
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.core.AppUtils;

import app.styleable.StyleableAttrs;

import app.widget.TextViewBase;

public final class LineHeightTextView extends TextViewBase {
    /**
     * Tries each index in order and stops at the first non-negative pixel size, with -1 meaning
     * nothing resolved; e.g. with indexes 1 and 2, if index 1 is unset it yields -1 and index 2 is
     * tried.
     */
    public static int resolveDimensionPixelSize(Context context, TypedArray attrs, int... indexes) {
        TypedValue typedValue;
        int value = -1;
        for (int index : indexes) {
            if (value >= 0) {
                break;
            }
            typedValue = new TypedValue();
            // type 2 is an attribute reference, resolved against the theme
            if (attrs.getValue(index, typedValue) && typedValue.type == 2) {
                TypedArray themeAttrs = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                value = themeAttrs.getDimensionPixelSize(0, -1);
                themeAttrs.recycle();
            } else {
                value = attrs.getDimensionPixelSize(index, -1);
            }
        }
        return value;
    }
    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (AppUtils.getBooleanAttribute(context, 2130969850, true)) {
            TypedArray appearance = context.getTheme().obtainStyledAttributes(resId, StyleableAttrs.lineHeightAttrs);
            int lineHeight = resolveDimensionPixelSize(getContext(), appearance, 1, 2);
            appearance.recycle();
            // A negative result leaves the current line height unchanged; the array is recycled
            // first because only the int is needed.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
