package com.velnenor.hostapp.widget.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.LevelListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.velnenor.hostapp.widget.WidgetAttrs;
import com.velnenor.hostapp.widget.model.StateType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Contains the view that renders the text according to the specified level.
 *
 */
public class StateListView extends WidgetTextView {

    private static final Class TAG = StateListView.class;

    public boolean kerning;
    private int stateCount;
    private String timeTemplate;
    private CharSequence[] timeTextArray;
    private int textArrayResId;
    /**
     * STATIC for views built from code. From XML it is whatever fromValue returns, which is null
     * for an unknown selector.
     */
    private StateType stateType;

    public StateListView(Context context) {
        super(context);

        stateType = StateType.STATIC;
    }

    public StateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public StateListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Day 0 of month i+1 is the last day of month i, so i = 0 gives 31 January 1970 and i = 11
     * gives 31 December 1970.
     */
    private static CharSequence[] createMonthLabels(String timeTemplate, int stateCount) {

        DateFormat dateFormat;
        if (timeTemplate != null) {
            dateFormat = new SimpleDateFormat(timeTemplate);
        } else {
            dateFormat = new SimpleDateFormat("MMM");
        }

        CharSequence[] arr = new CharSequence[stateCount];
        Calendar calendar = Calendar.getInstance();
        // Fixes the fields that set() leaves alone, so only the date differs between labels.
        calendar.setTimeInMillis(0);

        // Add the repetitions
        for (int i = 0; i < arr.length; i++) {
            calendar.set(1970, i+1, 0);
            arr[i] = dateFormat.format(calendar.getTime());
        }
        return arr;
    }

    /**
     * Returns the number of levels that the view supports.
     *
     * @return The number of levels.
     */
    public int getNumberOfStates() {
        return stateCount;
    }

    /**
     * Returns the StateType of the view.
     *
     * @return the StateType.
     */
    public StateType getStateType() {
        return stateType;
    }

    /**
     * Returns the timeTemplate that the current time state is based on.
     *
     * @return the timeTemplate.
     */
    public String getTimeTemplate() {
        return timeTemplate;
    }

    /**
     * Returns the time text array.
     *
     * @return The time text array.
     */
    public CharSequence[] getTimeTextResArray() {
        return timeTextArray;
    }

    /**
     * Initializes the view and sets the displayed text.
     */
    private void initPaint() {
        // A template may repeat only one letter: "MMM" passes and "MMMd" throws.
        if (!TextUtils.isEmpty(timeTemplate) && timeTemplate.replace(String.valueOf(timeTemplate.charAt(0)), "").length() != 0) {
            throw new IllegalArgumentException("Only one time template pattern type is allowed for this view.");

        }

        // A string array resource takes precedence over generated labels. In edit mode, two
        // placeholders replace the resource.
        if (textArrayResId != 0) {
            if (isInEditMode()) {
                timeTextArray = new String[]{"---", "---"};
            } else {
                timeTextArray = getResources().getStringArray(textArrayResId);
            }
        } else {
            if (isInEditMode()) {
            }

            timeTextArray = createLabels(timeTemplate, stateCount);
        }

        if (timeTextArray != null && timeTextArray.length > 0) {
            if (getStateType() == StateType.HOUR_24 ||
                    getStateType() == StateType.HOUR_12) {
                // Hours and minutes preview fixed sample values instead of a label.
                setText("10");
            }
            else if (getStateType() == StateType.MINUTE) {
                setText("35");
            }
            else {
                // Previews the second label when there is one, e.g. February for a month view.
                setText(timeTextArray[timeTextArray.length <= 1 ? 0 : 1]);
            }

            // The label count replaces stateCount, e.g. a 12-entry array gives 12 states.
            stateCount = timeTextArray.length;
        }
    }

    /**
     * Sets the StateType to be active.
     *
     * @param stateType StateType to set.
     */
    public void setStateType(StateType stateType) {
        this.stateType = stateType;
    }

    /**
     * Sets the view to preview the timeTemplate.
     *
     * @param timeTemplate Time template to preview.
     */
    public void setTimeTemplate(String timeTemplate) {
        this.timeTemplate = timeTemplate;
        // Validates the template and rebuilds labels and preview text at once. Throws for mixed
        // letters.
        initPaint();
    }

    /**
     * Creates the labels that display the states according to the specified pattern.
     * This method can be overridden by the subclasses in order to render the text according to their purpose.
     *
     * @param pattern
     *            the time template pattern
     * @param stateCount
     *            number of states
     * @return the labels, or null if the state type has no labels.
     */
    protected CharSequence[] createLabels(String pattern, int stateCount) {
        // Only DAY_OF_WEEK and MONTH generate labels. Other types return null, and initPaint then
        // leaves the text unchanged.
        CharSequence[] timeTextArray = null;
        // stateType must be non-null here, or the switch throws.
        switch (stateType) {
            case DAY_OF_WEEK:
                timeTextArray = createDayOfWeekLabels(pattern, stateCount);
                break;
            case MONTH:
                timeTextArray = createMonthLabels(pattern, stateCount);
                break;
            default:
            {
                String msg = "StateListView with state" + stateType.toString() + " must provide";
            }
        }
        return timeTextArray;
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, WidgetAttrs.widget, 0, 0);

        // A selector of 0 or no attribute maps to STATIC.
        stateType = StateType.fromValue(ta.getInt(WidgetAttrs.widget_stateSelector, 0));

        timeTemplate = ta.getString(WidgetAttrs.widget_timeTemplate);

        kerning =  ta.getBoolean(WidgetAttrs.widget_kerning, true);

        // Virtual call during construction, so a subclass such as NumberWidgetView supplies its
        // own count here.
        if (getNumberOfStates() != 0) {
            stateCount = getNumberOfStates();
        } else if (stateType.numberOfStates != 0) {
            stateCount = stateType.numberOfStates;
        }

        // With a level-list background, only the state count is read and no text is set. Otherwise
        // labels are built now.
        if (getBackground() instanceof LevelListDrawable) {
            stateCount = ta.getInt(WidgetAttrs.widget_numberOfStates, stateCount);
        } else {
            textArrayResId = ta.getResourceId(WidgetAttrs.widget_textArray, 0);
            initPaint();
        }

        ta.recycle();
        // A font already set takes precedence. Hours get the medium font and minutes the light
        // one.
        if (TextUtils.isEmpty(getFontPath())) {
            if (getStateType() == StateType.HOUR_24 ||
                    getStateType() == StateType.HOUR_12) {
                setFont("SSTUI-Medium.ttf");
            }
            else if (getStateType() == StateType.MINUTE) {
                setFont("SSTUI-Light.ttf");
            }
        }
    }

    /**
     * 5 January 1970 was a Monday, so i = 0..6 gives Monday to Sunday. More states continue into
     * later weeks.
     */
    private CharSequence[] createDayOfWeekLabels(String timeTemplate, int stateCount) {
        DateFormat dateFormat;
        if (timeTemplate != null) {
            dateFormat = new SimpleDateFormat(timeTemplate);
        } else {
            dateFormat = new SimpleDateFormat("EEE");
        }

        CharSequence[] arr = new CharSequence[stateCount];
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);

        // Add the repetitions
        for (int i = 0; i < arr.length; i++) {
            calendar.set(1970, 0, i + 5);
            arr[i] = dateFormat.format(calendar.getTime());
        }
        return arr;
    }
}
