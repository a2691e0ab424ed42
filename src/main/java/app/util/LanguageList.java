/*
 * Keeps one static reference per kind of popup menu, so showing a new popup can dismiss the one
 * still open. It also holds small helpers: getPopupLocation picks a drop-down offset from the
 * anchor's place on screen, getLanguages builds the language picker's list, and dpToPx turns
 * layout sizes into pixels.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.PopupWindow;

import app.language.model.LanguageItem;

import java.util.ArrayList;

/**
 * The popup menus that are open (one of each kind, so a new one can close the old) and the helpers
 * that place them.
 */
public final class LanguageList {
    /**
     * These are static, so each field keeps its popup until it is reassigned, even after the
     * screen that showed it is gone.
     */
    public static PopupWindow pinPopup;
    public static PopupWindow watchLaterMenuPopup;
    public static PopupWindow downloadMenuPopup;
    public static PopupWindow bookmarkMenuPopup;
    public static PopupWindow historyMenuPopup;
    public static PopupWindow homeMenuPopup;

    /**
     * The class has only static members and is never instantiated.
     */
    private LanguageList() {
    }

    /**
     * Offsets for showAsDropDown under the anchor: [0] is 0, [1] moves the popup above the anchor
     * when it would not fit below it on the screen.
     */
    public static int[] getPopupLocation(View anchor, View content, Activity activity) {
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        // Measuring with no limits gives the content's natural height. A view that has never been
        // measured reports 0, which would make every popup open downward.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int contentHeight = content.getMeasuredHeight();
        int spaceBelow = metrics.heightPixels - anchorLocation[1] - anchor.getHeight();
        // Example: on a 2000 px screen, an anchor whose top is at 1800 px and which is 100 px tall
        // leaves 100 px below it. A 300 px popup does not fit, so yOffset is -(300 + 100) = -400
        // and the popup's bottom lands on the anchor's top.
        int yOffset = spaceBelow < contentHeight ? -(contentHeight + anchor.getHeight()) : 0;
        return new int[]{0, yOffset};
    }

    // The languages the app offers: a new list on every call, English first, each name in its own
    // language (A2).
    public static ArrayList<LanguageItem> getLanguages() {
        // A fresh list is built on each call, so a caller may reorder or trim it without affecting
        // other callers.
        ArrayList<LanguageItem> languages = new ArrayList<>();
        languages.add(new LanguageItem("en", "English"));
        languages.add(new LanguageItem("hi", "हिन्दी"));
        languages.add(new LanguageItem("es", "Español"));
        languages.add(new LanguageItem("fr", "Français"));
        languages.add(new LanguageItem("de", "Deutsch"));
        languages.add(new LanguageItem("pt", "Português"));
        languages.add(new LanguageItem("ru", "Русский"));
        languages.add(new LanguageItem("ar", "العربية"));
        // The code here is "in". Anything that matches these codes against a locale must use the
        // same form.
        languages.add(new LanguageItem("in", "Bahasa Indonesia"));
        languages.add(new LanguageItem("tr", "Türkçe"));
        return languages;
    }

    public static int dpToPx(float dp, Context context) {
        // applyDimension multiplies by the display density, and the int cast truncates: 10 dp at
        // density 2.75 gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
