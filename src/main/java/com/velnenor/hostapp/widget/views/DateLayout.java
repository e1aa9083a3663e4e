package com.velnenor.hostapp.widget.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lays out its StateListView children in the order of the locale's best date pattern for their
 * combined time templates, and adds text views for the literal parts of the pattern. The added
 * text views use the smallest text size of the children.
 */
public class DateLayout extends WidgetLayout {

    public DateLayout(Context context) {
        super(context);
    }

    public DateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // With no children there is nothing to reorder.
        if (getChildCount() == 0) {
            return;
        }

        Map<Character, StateListView> map = new HashMap<>();
        StringBuilder template = new StringBuilder();
        for (int i = 0; i < this.getChildCount(); i++) {
            View v = this.getChildAt(i);
            if (v instanceof StateListView) {
                StateListView clv = (StateListView) v;
                String temp = clv.getTimeTemplate();
                // Keyed by the template's first letter. If two children share a letter, only the
                // last stays in the map, yet both templates feed the pattern.
                map.put(temp.charAt(0), clv);
                template.append(temp);
            }
        }
        // Every child is removed, including non-StateListView ones. Only mapped views and literal
        // text are added back.
        this.removeAllViews();


        if (!isInEditMode()) {
        }

        // For example, templates "MMM" and "d" give "MMMd", which Locale.US turns into "MMM d".
        String bestPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), template.toString());

        if (!isInEditMode()) {
        }

        // Group 1 matches a run of one pattern letter, group 2 the literal text between them.
        StringBuilder sb = new StringBuilder();
        sb.append("(");

        int i = 0;
        for (Character c : map.keySet()) {
            if (i > 0) {
                sb.append("|");
            }
            sb.append(c).append("+");
            i++;
        }
        sb.append(")");

        sb.append("|");
        sb.append("(([^");
        for (Character c : map.keySet()) {
            sb.append(c);
        }
        // For letters d and M this yields (d+|M+)|(([^dM']|'[^']*'|\s)+). Group 2 takes runs of
        // non-pattern characters, quoted text or whitespace.
        sb.append("']|'[^']*'|\\s)+)");

        // Starts at 1000 so any real size replaces it. With no StateListView children it stays
        // 1000 px.
        float smallestSize = 1000;
        for (Character c : map.keySet()) {
            smallestSize = Math.min(smallestSize, map.get(c).getTextSize());
        }

        if (!isInEditMode()) {
        }

        Pattern p = Pattern.compile(sb.toString());
        Matcher matcher = p.matcher(bestPattern);
        while (matcher.find()) {

            String group = matcher.group(0);

            if (!isInEditMode()) {
            }

            if (matcher.group(1) != null) {
                // The original child is reused with the run it matched, e.g. "MMM". That run can
                // differ in length from its first template.
                StateListView copy = map.get(group.charAt(0));
                copy.setTimeTemplate(group);
                this.addView(copy);
            } else if (matcher.group(2) != null) {
                StateListView staticText = new StateListView(getContext());
                // Unescapes quoting: '' becomes one quote and other quotes are dropped, e.g. "'de'
                // " gives "de ".
                String temp = group.replace("''", "@@@@@").replace("'", "").replace("@@@@@", "'");
                staticText.setText(temp);
                if (TextUtils.isEmpty(staticText.getText())) {
                    if (!isInEditMode()) {
                    }
                    continue;
                }
                staticText.setTextColor(Color.BLACK);
                // Literal text uses the smallest child size, in pixels.
                staticText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallestSize);
                this.addView(staticText, new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
