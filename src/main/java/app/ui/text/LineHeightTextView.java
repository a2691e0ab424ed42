package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.core.AppUtils;

import app.styleable.StyleableAttrs;

import app.widget.TextViewBase;

public final class LineHeightTextView extends TextViewBase {
    public static int resolveDimensionPixelSize(Context context, TypedArray a, int... indexes) {
        TypedValue typedValue;
        int value = -1;
        for (int index : indexes) {
            if (value >= 0) {
                break;
            }
            typedValue = new TypedValue();
            // type 2 is an attribute reference, resolved against the theme
            if (a.getValue(index, typedValue) && typedValue.type == 2) {
                TypedArray temp = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                value = temp.getDimensionPixelSize(0, -1);
                temp.recycle();
            } else {
                value = a.getDimensionPixelSize(index, -1);
            }
        }
        return value;
    }
    @Override
    public final void setTextAppearance(Context context, int lineHeight) {
        super.setTextAppearance(context, lineHeight);
        if (AppUtils.getBooleanAttribute(context, 2130969850, true)) {
            TypedArray resIds = context.getTheme().obtainStyledAttributes(lineHeight, StyleableAttrs.lineHeightAttrs);
            int lineHeight2 = resolveDimensionPixelSize(getContext(), resIds, 1, 2);
            resIds.recycle();
            if (lineHeight2 >= 0) {
                setLineHeight(lineHeight2);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
