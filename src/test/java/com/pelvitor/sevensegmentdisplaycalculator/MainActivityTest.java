/*
 * Drives MainActivity under Robolectric through its segment editor, number-format radio buttons,
 * documentation, settings, options and about dialogs, and its back handling. Each test gets a
 * fresh activity from launch(). The helpers find views by resource id and click or touch them.
 * Results are read from the two code labels, the most recently shown dialog, the queue of started
 * intents and the default shared preferences. Work the app posts to the main looper runs only at
 * idle(), so opening a dialog or changing a spinner is followed by idle() before any assertion.
 */
package com.pelvitor.sevensegmentdisplaycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Index i is segment i in A to H order, so light(0) taps A and light(7) taps H; the tests
     * expect segment i to set bit i of the cathode code.
     */
    private static final int[] PASSIVE = {R.id.layoutPassiveSegA, R.id.layoutPassiveSegB, R.id.layoutPassiveSegC,
            R.id.layoutPassiveSegD, R.id.layoutPassiveSegE, R.id.layoutPassiveSegF, R.id.layoutPassiveSegG, R.id.layoutPassiveSegH};
    /**
     * One wiring spinner per settings row, indexed like PASSIVE; a row's selected position is the
     * bit that segment drives.
     */
    private static final int[] SPINNERS = {R.id.spinnerSegment0, R.id.spinnerSegment1, R.id.spinnerSegment2, R.id.spinnerSegment3,
            R.id.spinnerSegment4, R.id.spinnerSegment5, R.id.spinnerSegment6, R.id.spinnerSegment7};
    /**
     * Marker per settings row that the tests expect to be visible only while that row's position
     * clashes with another row.
     */
    private static final int[] CLOSE = {R.id.imageCloseSegment0, R.id.imageCloseSegment1, R.id.imageCloseSegment2, R.id.imageCloseSegment3,
            R.id.imageCloseSegment4, R.id.imageCloseSegment5, R.id.imageCloseSegment6, R.id.imageCloseSegment7};
    /**
     * Expected documentation texts for the default wiring, compared character for character.
     */
    private static final String CATHODE_DIGITS = "int digits[10] = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };";
    private static final String ANODE_DIGITS = "int digits[10] = { 0xC0, 0xF9, 0xA4, 0xB0, 0x99, 0x92, 0x82, 0xF8, 0x80, 0x90 };";

    private MainActivity activity;

    @Before
    public void launch() {
        // Robolectric gives each test a fresh application, so preferences saved in one test are
        // not seen by the next; the duplicate test relies on this.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private static void idle() {
        // Runs everything queued on the main looper, such as the banner's load callback and the
        // spinner's selection callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void light(int... segments) {
        for (int segment : segments) activity.findViewById(PASSIVE[segment]).performClick();
    }

    private void check(int radio) {
        activity.findViewById(radio).performClick();
    }

    /**
     * Joins both labels with " / " so that one assertion checks the anode and cathode text
     * together.
     */
    private String codes() {
        return ((TextView) activity.findViewById(R.id.textViewCommonAnodeCode)).getText() + " / "
                + ((TextView) activity.findViewById(R.id.textViewCommonCathodeCode)).getText();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void touch(Dialog dialog, int id, int action) {
        // dispatchTouchEvent reaches the view's touch handling with a real down or up action,
        // which performClick does not do; the coordinates and times are all zero.
        dialog.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * A down followed by an up, so both halves of a touch-driven button run.
     */
    private static void press(Dialog dialog, int id) {
        touch(dialog, id, MotionEvent.ACTION_DOWN);
        touch(dialog, id, MotionEvent.ACTION_UP);
    }

    private Dialog open(int button) {
        // The click only queues the dialog, so idle() must run before getLatestDialog returns it.
        activity.findViewById(button).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private Intent started() {
        // Pops the next intent from the queue, so each call consumes one started activity in
        // launch order.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void select(Dialog settings, int row, int position) {
        ((Spinner) settings.findViewById(SPINNERS[row])).setSelection(position);
        idle();
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void launchShowsAllOffInHexAndTheBannerOnceLoaded() {
        // Without idling, the banner's posted load callback has not run yet.
        idle();
        assertEquals("Common Anode: FF / Common Cathode: 00", codes());
        assertTrue(((RadioButton) activity.findViewById(R.id.radioHEX)).isChecked());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPassiveSegA).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutAvtiveSegA).getVisibility());
    }

    @Test
    public void tappingSegmentsLightsAndDarkensThem() {
        // Segment 0 sets bit 0: cathode 01, and anode FE, its 8-bit complement.
        light(0);
        assertEquals("Common Anode: FE / Common Cathode: 01", codes());
        light(1, 2, 3, 4, 5);
        // Segments 0 to 5 give cathode 0x3F, and the anode shows its complement C0.
        assertEquals("Common Anode: C0 / Common Cathode: 3F", codes());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutAvtiveSegA).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutPassiveSegA).getVisibility());

        // Tapping the lit view darkens the segment again and clears bit 0: 3F becomes 3E and C0
        // becomes C1.
        activity.findViewById(R.id.layoutAvtiveSegA).performClick();
        assertEquals("Common Anode: C1 / Common Cathode: 3E", codes());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPassiveSegA).getVisibility());
    }

    @Test
    public void eachFormatRedrawsAtOnce() {
        // The same 0x3F/0xC0 pair is shown in every base: 63 decimal is 77 octal and 00111111
        // binary.
        light(0, 1, 2, 3, 4, 5);
        check(R.id.radioBIN);
        // Binary is padded to eight digits.
        assertEquals("Common Anode: 11000000 / Common Cathode: 00111111", codes());
        check(R.id.radioOCT);
        // Octal and decimal keep no leading zeros: 0x3F prints as 77, not 077.
        assertEquals("Common Anode: 300 / Common Cathode: 77", codes());
        check(R.id.radioDEC);
        assertEquals("Common Anode: 192 / Common Cathode: 63", codes());
        check(R.id.radioHEX);
        assertEquals("Common Anode: C0 / Common Cathode: 3F", codes());
    }

    @Test
    public void documentationShowsTheDigitArraysAndClearsTheSegments() {
        // Segment H (index 7) is lit as well, so that the check below shows H is cleared too.
        light(0, 7);
        Dialog documentation = open(R.id.buttonDocumentation);
        assertEquals(ANODE_DIGITS, text(documentation, R.id.textViewCACode));
        assertEquals(CATHODE_DIGITS, text(documentation, R.id.textViewCCCode));
        // Opening the documentation resets all segments to off.
        assertEquals("Common Anode: FF / Common Cathode: 00", codes());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPassiveSegH).getVisibility());
    }

    @Test
    public void savedWiringIsStoredAndReadByTheNextLaunch() {
        light(1);
        Dialog settings = open(R.id.buttonSettings);
        // Swaps rows 0 and 1, so each position is used once and the save is accepted.
        select(settings, 0, 1);
        select(settings, 1, 0);
        settings.findViewById(R.id.buttonSave).performClick();
        assertFalse(settings.isShowing());
        assertEquals(1, preferences().getInt("spinnerSegment0", -1));
        assertEquals(0, preferences().getInt("spinnerSegment1", -1));
        // Saving also clears the segment that was lit before the settings dialog opened.
        assertEquals("Common Anode: FF / Common Cathode: 00", codes());

        // A second activity in the same test reads the wiring that was just stored.
        activity = Robolectric.setupActivity(MainActivity.class);
        light(0);
        // Segment A is now wired to position 1, so its tap sets bit 1: cathode 02 and anode FD.
        assertEquals("Common Anode: FD / Common Cathode: 02", codes());
        assertEquals(1, ((Spinner) open(R.id.buttonSettings).findViewById(R.id.spinnerSegment0)).getSelectedItemPosition());
        // The second entry of the array differs from the default while the first and third stay
        // the same, so the documentation is built from the saved wiring.
        assertTrue(text(open(R.id.buttonDocumentation), R.id.textViewCCCode).startsWith("int digits[10] = { 0x3F, 0x05, 0x5B,"));
    }

    @Test
    public void duplicateSegmentFlagsBothRowsAndBlocksSaveUntilReset() {
        Dialog settings = open(R.id.buttonSettings);
        // Row 0 now takes position 3, which row 3 already holds, so both rows clash.
        select(settings, 0, 3);
        for (int row = 0; row < 8; row++) {
            boolean flagged = row == 0 || row == 3;
            assertEquals(flagged ? View.VISIBLE : View.GONE, settings.findViewById(CLOSE[row]).getVisibility());
        }
        // Row 1 is not part of the clash and shows its done marker.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.imageDoneSegment1).getVisibility());
        settings.findViewById(R.id.buttonSave).performClick();
        // While a clash remains, saving keeps the dialog open and writes nothing.
        assertTrue(settings.isShowing());
        assertFalse(preferences().contains("spinnerSegment0"));

        settings.findViewById(R.id.buttonReset).performClick();
        idle();
        for (int row = 0; row < 8; row++) {
            // Reset puts every row back on its own index, which clears all clashes.
            assertEquals(row, ((Spinner) settings.findViewById(SPINNERS[row])).getSelectedItemPosition());
            assertEquals(View.GONE, settings.findViewById(CLOSE[row]).getVisibility());
        }
        settings.findViewById(R.id.buttonSave).performClick();
        assertFalse(settings.isShowing());
        assertEquals(0, preferences().getInt("spinnerSegment0", -1));
    }

    @Test
    public void optionsShareRateListAppsAndOpenAbout() {
        Dialog options = open(R.id.buttonMoreOptions);
        int accent = activity.getResources().getColor(R.color.colorAccent);
        int primary = activity.getResources().getColor(R.color.colorPrimary);
        touch(options, R.id.optionsLayoutShareAppButton, MotionEvent.ACTION_DOWN);
        // The text turns accent-coloured while pressed and back to primary on release, and the
        // release starts the share chooser.
        assertEquals(accent, ((TextView) options.findViewById(R.id.optionsLayoutShareAppText)).getCurrentTextColor());
        touch(options, R.id.optionsLayoutShareAppButton, MotionEvent.ACTION_UP);
        assertEquals(primary, ((TextView) options.findViewById(R.id.optionsLayoutShareAppText)).getCurrentTextColor());
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Seven Segment Display Calculator\n https://play.google.com/store/apps/details?id=com.pelvitor.sevensegmentdisplaycalculator",
                share.getStringExtra(Intent.EXTRA_TEXT));

        press(options, R.id.optionsLayoutRateAppButton);
        assertEquals("market://details?id=com.pelvitor.sevensegmentdisplaycalculator", started().getDataString());
        press(options, R.id.optionsLayoutOtherAppButton);
        assertEquals("market://search?q=pub:sampledev", started().getDataString());
        press(options, R.id.optionsLayoutInfoAppButton);
        // The info button opens the about dialog, recognised by its social link view.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.socialFacebook) != null);
    }

    @Test
    public void aboutLinksOpenTheirPages() {
        press(open(R.id.buttonMoreOptions), R.id.optionsLayoutInfoAppButton);
        Dialog about = ShadowDialog.getLatestDialog();
        // Each link is paired by index with the page it must open.
        int[] links = {R.id.socialFacebook, R.id.socialTwitter, R.id.socialInstagram, R.id.socialYouTube, R.id.socialPelvitor};
        String[] urls = {"https://www.facebook.com/sampledev/", "https://twitter.com/sampledev", "https://www.instagram.com/sampledev/",
                "https://www.youtube.com/channel/YOUR_CHANNEL_ID", "http://sampledev.example/"};
        for (int i = 0; i < links.length; i++) {
            press(about, links[i]);
            Intent intent = started();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void backFinishesAndGoesHome() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent home = started();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // assertEquals on getFlags requires exactly NEW_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
    }
}
