/*
 * Prints the launched screen for inspection rather than checking it: start() lets the main looper
 * run so that posted work such as the banner load is done, then print walks the view tree
 * depth-first from the content root.
 */
package com.pelvitor.sevensegmentdisplaycalculator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part: Robolectric stands in for the device, starts MainActivity and lets its main
 * looper run; then every shown view of the app and every shown text is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Ids whose top byte is 0x7f belong to the app's own resources and are printed by name;
        // framework ids and NO_ID get no name.
        String line = view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) + " " : "";
        if (view instanceof TextView) line += "\"" + ((TextView) view).getText() + "\"";
        if (view instanceof Checkable && ((Checkable) view).isChecked()) line += " (checked)";
        // Views with no name and no text print nothing, but their children are still walked.
        if (!line.isEmpty()) System.out.println(line.trim());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
