/*
 * Wraps a script in an inline script tag and inserts that tag into an HTML string. It first
 * records where HTML comments lie, then calls ScriptPlacer's placers tier by tier, trying an
 * after-match placement and then a before-match placement, and passes the comment ranges to each.
 * The first placer that reports success supplies the result.
 */
package html;

import sync.SyncLock;

import java.util.ArrayList;
import java.util.regex.Pattern;

import validation.Preconditions;

public abstract class ScriptInjector {
    public static final SyncLock lock = new SyncLock();

    public static String injectScript(String script, String html) {
        Pattern primaryBefore = ScriptPlacer.PRIMARY_BEFORE;
        String head = "<script type=\"text/javascript\">";
        String tail = "</script>";
        StringBuilder sb = new StringBuilder(((head.length() + script.length()) + tail.length()) + 3);
        sb.append(head).append(script).append(tail);
        String scriptTag = sb.toString();

        Preconditions.checkNotEmpty(html, "HTML is null or empty");

        // Collect the ranges of HTML comments; an unterminated comment runs to the end
        ArrayList comments = new ArrayList();
        int n = html.length();
        // Each range holds the start of "<!--" and the start of "-->". For a<!--x-->b the loop
        // records {1, 6} and resumes scanning at 9, just past the closing marker.
        for (int i = 0; i < n;) {
            int s1 = html.indexOf("<!--", i);
            if (s1 < 0) {
                i = n;
            } else {
                int e1 = html.indexOf("-->", s1);
                if (e1 < 0) {
                    comments.add(new int[]{s1, n});
                    i = n;
                } else {
                    comments.add(new int[]{s1, e1});
                    i = e1 + 3;
                }
            }
        }
        // Ranges keep the ascending start order in which they were found.
        int[][] commentRanges = (int[][]) comments.toArray(new int[0][]);
        int htmlLen = html.length();
        int tagLen = scriptTag.length();
        StringBuilder result = new StringBuilder(htmlLen + tagLen + 16);

        // Try each placer in priority order
        if (ScriptPlacer.insertAfterMatch(html, result, ScriptPlacer.PRIMARY_AFTER, scriptTag, commentRanges)) return result.toString();
        if (ScriptPlacer.insertBeforeMatch(html, result, ScriptPlacer.PRIMARY_BEFORE, scriptTag, commentRanges)) return result.toString();

        if (ScriptPlacer.insertAfterMatch(html, result, ScriptPlacer.SECONDARY_AFTER, scriptTag, commentRanges)) return result.toString();
        if (ScriptPlacer.insertBeforeMatch(html, result, ScriptPlacer.SECONDARY_BEFORE, scriptTag, commentRanges)) return result.toString();

        if (ScriptPlacer.insertAfterMatch(html, result, ScriptPlacer.TERTIARY_AFTER, scriptTag, commentRanges)) return result.toString();
        if (ScriptPlacer.insertBeforeMatch(html, result, ScriptPlacer.TERTIARY_BEFORE, scriptTag, commentRanges)) return result.toString();

        if (ScriptPlacer.insertBeforeMatch(html, result, ScriptPlacer.FALLBACK_BEFORE, scriptTag, commentRanges)) return result.toString();

        // When no placer succeeded, the tag is prepended to the unchanged HTML.
        return scriptTag.concat(html);
    }
}
