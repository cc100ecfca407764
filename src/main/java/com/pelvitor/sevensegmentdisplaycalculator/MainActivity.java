/*
 * Lets the user tap eight segment views A–H on and off, and after each change turns their state
 * into one byte. That byte is shown as a common-cathode code and its bit-inverted common-anode
 * code, in binary, octal, decimal or hex as chosen by a radio group. The segments array holds the
 * on/off state and the connection array decides which segment feeds which bit; every code shown is
 * built by getBinaryStringOfSegments, whose result the decimal, octal and hex getters parse again.
 * A settings dialog edits connection through eight spinners, spinnerController blocks saving while
 * two spinners share a position, and saved values go to the default SharedPreferences, which
 * onCreate and the dialog read back. A documentation dialog builds C arrays for digits 0–9 by
 * loading each digit into segments in turn and then clearing the display, while the rest shows an
 * ad banner and opens sharing, store pages and links from an options dialog.
 */
package com.pelvitor.sevensegmentdisplaycalculator;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Seven Segment Display Calculator
 */
public class MainActivity extends AppCompatActivity implements OnClickListener{

    /**
     * Passed as the isCommonAnode flag to the code getters, where true selects the inverted code.
     * With every segment off, the anode code is therefore FF and the cathode code 00.
     */
    private static final boolean COMMON_ANODE = true;
    private static final boolean COMMON_CATHODE = false;

    /**
     * Format ids stored in selectedCodeType and switched on in displayCodeForSelectedCodeFormat.
     */
    private static final int CODE_OCT = 1;
    private static final int CODE_DEC = 2;
    private static final int CODE_HEX = 3;
    /**
     * BIN is 0 and the other formats are 1 to 3. The values only need to be distinct, because
     * selectedCodeType is set only in the radio listener and read only in the display switch.
     */
    private static final int CODE_BIN = 0;

    /**
     * Each segment A–H has a pair of views: the active one is shown while the segment is lit and
     * the passive one while it is off. onClick and resetSegmentsUI keep exactly one view of each
     * pair visible and keep segments[0..7] in step with letters A..H.
     */
    private LinearLayout layoutActiveSegA, layoutActiveSegB, layoutActiveSegC, layoutActiveSegD, layoutActiveSegE, layoutActiveSegF,
            layoutActiveSegG, layoutActiveSegH;
    private LinearLayout layoutPassiveSegA, layoutPassiveSegB, layoutPassiveSegC, layoutPassiveSegD, layoutPassiveSegE, layoutPassiveSegF,
            layoutPassiveSegG, layoutPassiveSegH;
    private RadioGroup radioGroupCodeType;
    private TextView textViewCommonAnodeCode,textViewCommonCathodeCode;
    private LinearLayout buttonMoreOptions;
    private LinearLayout buttonDocumentation;
    private LinearLayout buttonSettings;
    /**
     * These spinners and icons live in the settings dialog and are reassigned every time it opens.
     * They stay null until the dialog has been shown once, and spinnerController reads them, so it
     * can only run from listeners attached after that assignment.
     */
    private Spinner spinnerSegment0,spinnerSegment1,spinnerSegment2,spinnerSegment3,spinnerSegment4,spinnerSegment5,spinnerSegment6,spinnerSegment7;
    private ImageView imageDoneSegment0,imageDoneSegment1,imageDoneSegment2,imageDoneSegment3,imageDoneSegment4,imageDoneSegment5,imageDoneSegment6,imageDoneSegment7;
    private ImageView imageCloseSegment0,imageCloseSegment1,imageCloseSegment2,imageCloseSegment3,imageCloseSegment4,imageCloseSegment5,imageCloseSegment6,imageCloseSegment7;
    private TextView buttonReset, buttonSave;
    /**
     * Written on ACTION_DOWN of a social row in the about dialog and read on ACTION_UP of the same
     * row. Each release therefore opens the link chosen by the press that began that gesture.
     */
    private String socialURL;
    /**
     * C array source text for the two display types. autoHexArrayCreator rebuilds it from scratch
     * on every documentation click, starting from the declaration and ending with the closing
     * brace.
     */
    private String autoCodeCA, autoCodeCC;
    /**
     * Scratch counters used by spinnerController, one per spinner position 0–7. The initial values
     * 0–7 are not counts, and they are zeroed before every check.
     */
    private Integer[] spinnerControl = {0, 1, 2, 3, 4, 5, 6, 7};
    /**
     * On/off state of segments A–H at indexes 0–7, where 1 means lit. Every writer in this class
     * stores only 0 or 1, which the character checks in getBinaryStringOfSegments rely on.
     */
    private Integer[] segments = {0,0,0,0,0,0,0,0};
    private Integer[] segmentValues = {0,0,0,0,0,0,0,0};
    /**
     * Bit mapping for the code: bit i, counted from the least significant, takes the value of
     * segments[connection[i]]. The identity default makes A bit 0 and H bit 7. Each entry must be
     * 0–7 because it is used directly as an index into segments.
     */
    private Integer[] connection ={0, 1, 2, 3, 4, 5, 6, 7};
    /**
     * False while two settings spinners share a position, and the Save button ignores clicks in
     * that state. It starts true, so a dialog whose listeners have never run a check can still be
     * saved.
     */
    private Boolean isValidConnectionList = true;

    /**
     * Starts as hex, which matches the FF and 00 texts that onCreate writes before any code has
     * been computed.
     */
    private int selectedCodeType = CODE_HEX;

    private String suggesteddAppURL = "https://play.google.com/store/apps/details?id=com.pelvitor.bluetoothterminal";
    /**
     * Built once with the activity and handed to the banner in onCreate.
     */
    AdRequest adRequest = new AdRequest.Builder().build();

    @Override
    protected void onRestart() {

        super.onRestart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().hide();

        // Google Admob request
        final AdView adView = (AdView) findViewById(R.id.adView);
        // The load starts first and the listener is attached right after it. onAdLoaded only sets
        // the banner to VISIBLE, so until an ad arrives the banner keeps whatever visibility the
        // layout gives it.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });

        // Connections
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Restores the saved bit mapping before anything is drawn. Each missing key falls back to
        // its own index, so on first launch A is bit 0 through H is bit 7. These keys are written
        // by the settings Save button.
        connection[0] = pref.getInt("spinnerSegment0", 0);
        connection[1] = pref.getInt("spinnerSegment1", 1);
        connection[2] = pref.getInt("spinnerSegment2", 2);
        connection[3] = pref.getInt("spinnerSegment3", 3);
        connection[4] = pref.getInt("spinnerSegment4", 4);
        connection[5] = pref.getInt("spinnerSegment5", 5);
        connection[6] = pref.getInt("spinnerSegment6", 6);
        connection[7] = pref.getInt("spinnerSegment7", 7);

        // Active Segment Layouts
        layoutActiveSegA = (LinearLayout) findViewById(R.id.layoutAvtiveSegA);
        layoutActiveSegB = (LinearLayout) findViewById(R.id.layoutAvtiveSegB);
        layoutActiveSegC = (LinearLayout) findViewById(R.id.layoutAvtiveSegC);
        layoutActiveSegD = (LinearLayout) findViewById(R.id.layoutAvtiveSegD);
        layoutActiveSegE = (LinearLayout) findViewById(R.id.layoutAvtiveSegE);
        layoutActiveSegF = (LinearLayout) findViewById(R.id.layoutAvtiveSegF);
        layoutActiveSegG = (LinearLayout) findViewById(R.id.layoutAvtiveSegG);
        layoutActiveSegH = (LinearLayout) findViewById(R.id.layoutAvtiveSegH);

        // Passive Segment Layouts
        layoutPassiveSegA = (LinearLayout) findViewById(R.id.layoutPassiveSegA);
        layoutPassiveSegB = (LinearLayout) findViewById(R.id.layoutPassiveSegB);
        layoutPassiveSegC = (LinearLayout) findViewById(R.id.layoutPassiveSegC);
        layoutPassiveSegD = (LinearLayout) findViewById(R.id.layoutPassiveSegD);
        layoutPassiveSegE = (LinearLayout) findViewById(R.id.layoutPassiveSegE);
        layoutPassiveSegF = (LinearLayout) findViewById(R.id.layoutPassiveSegF);
        layoutPassiveSegG = (LinearLayout) findViewById(R.id.layoutPassiveSegG);
        layoutPassiveSegH = (LinearLayout) findViewById(R.id.layoutPassiveSegH);

        // Active and Passive Segments On Click
        layoutActiveSegA.setOnClickListener(this);
        layoutActiveSegB.setOnClickListener(this);
        layoutActiveSegC.setOnClickListener(this);
        layoutActiveSegD.setOnClickListener(this);
        layoutActiveSegE.setOnClickListener(this);
        layoutActiveSegF.setOnClickListener(this);
        layoutActiveSegG.setOnClickListener(this);
        layoutActiveSegH.setOnClickListener(this);
        layoutPassiveSegA.setOnClickListener(this);
        layoutPassiveSegB.setOnClickListener(this);
        layoutPassiveSegC.setOnClickListener(this);
        layoutPassiveSegD.setOnClickListener(this);
        layoutPassiveSegE.setOnClickListener(this);
        layoutPassiveSegF.setOnClickListener(this);
        layoutPassiveSegG.setOnClickListener(this);
        layoutPassiveSegH.setOnClickListener(this);

        // TextViews
        textViewCommonAnodeCode = (TextView) findViewById(R.id.textViewCommonAnodeCode);
        textViewCommonCathodeCode = (TextView) findViewById(R.id.textViewCommonCathodeCode);

        // Hard-coded texts for the starting state, in which every segment is off and hex is
        // selected. The cathode byte 00000000 is 00 and the inverted anode byte 11111111 is FF, so
        // nothing has to be computed before the first tap.
        textViewCommonAnodeCode.setText(getResources().getString(R.string.text_common_anode_code) + " FF");
        textViewCommonCathodeCode.setText(getResources().getString(R.string.text_common_cathode_code) + " 00");

        // Radio Group : Code Type
        radioGroupCodeType = (RadioGroup) findViewById(R.id.radioGroupCodeType);
        // A format change keeps the segment state and only recomputes the text. A checked id
        // outside the four cases leaves selectedCodeType unchanged, but the text is still redrawn.
        radioGroupCodeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioBIN:
                        selectedCodeType = CODE_BIN;
                        break;
                    case R.id.radioDEC:
                        selectedCodeType = CODE_DEC;
                        break;
                    case R.id.radioHEX:
                        selectedCodeType = CODE_HEX;
                        break;
                    case R.id.radioOCT:
                        selectedCodeType = CODE_OCT;
                        break;
                }
                // Redraws right away, so the new base appears without waiting for the next segment
                // tap.
                displayCodeForSelectedCodeFormat();
            }
        });

        // Options
        optionsSequence();
        // Button Documentation on Click
        buttonDocumentationOnClick();
        //Button Settings on Click
        buttonSettingsOnClick();
    }

    @Override
    public void onClick(View v) {
        // Tapping a visible active view turns that segment off and shows its passive view, and
        // tapping a passive view turns the segment on. Index 0–7 follows letters A–H. An id not
        // listed matches no case and only leads to the redraw after the switch.
        switch (v.getId()){
            case R.id.layoutAvtiveSegA:
                layoutActiveSegA.setVisibility(View.GONE);
                layoutPassiveSegA.setVisibility(View.VISIBLE);
                segments[0] = 0;
                break;
            case R.id.layoutAvtiveSegB:
                layoutActiveSegB.setVisibility(View.GONE);
                layoutPassiveSegB.setVisibility(View.VISIBLE);
                segments[1] = 0;
                break;
            case R.id.layoutAvtiveSegC:
                layoutActiveSegC.setVisibility(View.GONE);
                layoutPassiveSegC.setVisibility(View.VISIBLE);
                segments[2] = 0;
                break;
            case R.id.layoutAvtiveSegD:
                layoutActiveSegD.setVisibility(View.GONE);
                layoutPassiveSegD.setVisibility(View.VISIBLE);
                segments[3] = 0;
                break;
            case R.id.layoutAvtiveSegE:
                layoutActiveSegE.setVisibility(View.GONE);
                layoutPassiveSegE.setVisibility(View.VISIBLE);
                segments[4] = 0;
                break;
            case R.id.layoutAvtiveSegF:
                layoutActiveSegF.setVisibility(View.GONE);
                layoutPassiveSegF.setVisibility(View.VISIBLE);
                segments[5] = 0;
                break;
            case R.id.layoutAvtiveSegG:
                layoutActiveSegG.setVisibility(View.GONE);
                layoutPassiveSegG.setVisibility(View.VISIBLE);
                segments[6] = 0;
                break;
            case R.id.layoutAvtiveSegH:
                layoutActiveSegH.setVisibility(View.GONE);
                layoutPassiveSegH.setVisibility(View.VISIBLE);
                segments[7] = 0;
                break;
            case R.id.layoutPassiveSegA:
                layoutPassiveSegA.setVisibility(View.GONE);
                layoutActiveSegA.setVisibility(View.VISIBLE);
                segments[0] = 1;
                break;
            case R.id.layoutPassiveSegB:
                layoutPassiveSegB.setVisibility(View.GONE);
                layoutActiveSegB.setVisibility(View.VISIBLE);
                segments[1] = 1;
                break;
            case R.id.layoutPassiveSegC:
                layoutPassiveSegC.setVisibility(View.GONE);
                layoutActiveSegC.setVisibility(View.VISIBLE);
                segments[2] = 1;
                break;
            case R.id.layoutPassiveSegD:
                layoutPassiveSegD.setVisibility(View.GONE);
                layoutActiveSegD.setVisibility(View.VISIBLE);
                segments[3] = 1;
                break;
            case R.id.layoutPassiveSegE:
                layoutPassiveSegE.setVisibility(View.GONE);
                layoutActiveSegE.setVisibility(View.VISIBLE);
                segments[4] = 1;
                break;
            case R.id.layoutPassiveSegF:
                layoutPassiveSegF.setVisibility(View.GONE);
                layoutActiveSegF.setVisibility(View.VISIBLE);
                segments[5] = 1;
                break;
            case R.id.layoutPassiveSegG:
                layoutPassiveSegG.setVisibility(View.GONE);
                layoutActiveSegG.setVisibility(View.VISIBLE);
                segments[6] = 1;
                break;
            case R.id.layoutPassiveSegH:
                layoutPassiveSegH.setVisibility(View.GONE);
                layoutActiveSegH.setVisibility(View.VISIBLE);
                segments[7] = 1;
                break;
        }
        // Display for new codes
        displayCodeForSelectedCodeFormat();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity. The HOME intent then sends the user to the
        // launcher, and FLAG_ACTIVITY_NEW_TASK lets that intent start outside this activity's
        // task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // Auto Array Creator
    private void autoHexArrayCreator(){
        // Builds both arrays by loading each digit's pattern into segments (A–G, with H always
        // off) and reading the hex getters. The entries therefore follow the current connection
        // mapping. The user's own segment state is overwritten, and the resetSegmentsUI call at
        // the end clears it and redraws the main display.
        autoCodeCA = "int digits[10] = {";
        autoCodeCC = "int digits[10] = {";

        // digit 0
        segments[0] = 1;
        segments[1] = 1;
        segments[2] = 1;
        segments[3] = 1;
        segments[4] = 1;
        segments[5] = 1;
        segments[6] = 0;
        segments[7] = 0;

        // Integer.toHexString drops leading zeros, so a one-character result gets a 0 in front.
        // This keeps every entry at two hex digits after 0x, as in 0x06 rather than 0x6.
        if(getHexadecimalStringsOfSegments(COMMON_ANODE).length() < 2 )
        autoCodeCA = autoCodeCA + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";
        else autoCodeCA = autoCodeCA + " 0x" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";

        if(getHexadecimalStringsOfSegments(COMMON_CATHODE).length() < 2)
        autoCodeCC = autoCodeCC + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";
        else autoCodeCC = autoCodeCC + " 0x" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";

        // digit 1
        segments[0] = 0;
        segments[1] = 1;
        segments[2] = 1;
        segments[3] = 0;
        segments[4] = 0;
        segments[5] = 0;
        segments[6] = 0;
        segments[7] = 0;

        if(getHexadecimalStringsOfSegments(COMMON_ANODE).length() < 2 )
            autoCodeCA = autoCodeCA + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";
        else autoCodeCA = autoCodeCA + " 0x" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";

        if(getHexadecimalStringsOfSegments(COMMON_CATHODE).length() < 2)
            autoCodeCC = autoCodeCC + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";
        else autoCodeCC = autoCodeCC + " 0x" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";

        // digit 2
        segments[0] = 1;
        segments[1] = 1;
        segments[2] = 0;
        segments[3] = 1;
        segments[4] = 1;
        segments[5] = 0;
        segments[6] = 1;
        segments[7] = 0;

        if(getHexadecimalStringsOfSegments(COMMON_ANODE).length() < 2 )
            autoCodeCA = autoCodeCA + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";
        else autoCodeCA = autoCodeCA + " 0x" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";

        if(getHexadecimalStringsOfSegments(COMMON_CATHODE).length() < 2)
            autoCodeCC = autoCodeCC + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";
        else autoCodeCC = autoCodeCC + " 0x" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";

        // digit 3
        segments[0] = 1;
        segments[1] = 1;
        segments[2] = 1;
        segments[3] = 1;
        segments[4] = 0;
        segments[5] = 0;
        segments[6] = 1;
        segments[7] = 0;

        if(getHexadecimalStringsOfSegments(COMMON_ANODE).length() < 2 )
            autoCodeCA = autoCodeCA + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";
        else autoCodeCA = autoCodeCA + " 0x" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";

        if(getHexadecimalStringsOfSegments(COMMON_CATHODE).length() < 2)
            autoCodeCC = autoCodeCC + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";
        else autoCodeCC = autoCodeCC + " 0x" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";

        // digit 4
        segments[0] = 0;
        segments[1] = 1;
        segments[2] = 1;
        segments[3] = 0;
        segments[4] = 0;
        segments[5] = 1;
        segments[6] = 1;
        segments[7] = 0;

        if(getHexadecimalStringsOfSegments(COMMON_ANODE).length() < 2 )
            autoCodeCA = autoCodeCA + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";
        else autoCodeCA = autoCodeCA + " 0x" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";

        if(getHexadecimalStringsOfSegments(COMMON_CATHODE).length() < 2)
            autoCodeCC = autoCodeCC + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";
        else autoCodeCC = autoCodeCC + " 0x" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";

        // digit 5
        segments[0] = 1;
        segments[1] = 0;
        segments[2] = 1;
        segments[3] = 1;
        segments[4] = 0;
        segments[5] = 1;
        segments[6] = 1;
        segments[7] = 0;

        if(getHexadecimalStringsOfSegments(COMMON_ANODE).length() < 2 )
            autoCodeCA = autoCodeCA + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";
        else autoCodeCA = autoCodeCA + " 0x" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";

        if(getHexadecimalStringsOfSegments(COMMON_CATHODE).length() < 2)
            autoCodeCC = autoCodeCC + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";
        else autoCodeCC = autoCodeCC + " 0x" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";

        // digit 6
        segments[0] = 1;
        segments[1] = 0;
        segments[2] = 1;
        segments[3] = 1;
        segments[4] = 1;
        segments[5] = 1;
        segments[6] = 1;
        segments[7] = 0;

        if(getHexadecimalStringsOfSegments(COMMON_ANODE).length() < 2 )
            autoCodeCA = autoCodeCA + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";
        else autoCodeCA = autoCodeCA + " 0x" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";

        if(getHexadecimalStringsOfSegments(COMMON_CATHODE).length() < 2)
            autoCodeCC = autoCodeCC + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";
        else autoCodeCC = autoCodeCC + " 0x" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";

        // digit 7
        segments[0] = 1;
        segments[1] = 1;
        segments[2] = 1;
        segments[3] = 0;
        segments[4] = 0;
        segments[5] = 0;
        segments[6] = 0;
        segments[7] = 0;

        if(getHexadecimalStringsOfSegments(COMMON_ANODE).length() < 2 )
            autoCodeCA = autoCodeCA + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";
        else autoCodeCA = autoCodeCA + " 0x" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";

        if(getHexadecimalStringsOfSegments(COMMON_CATHODE).length() < 2)
            autoCodeCC = autoCodeCC + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";
        else autoCodeCC = autoCodeCC + " 0x" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";

        // digit 8
        segments[0] = 1;
        segments[1] = 1;
        segments[2] = 1;
        segments[3] = 1;
        segments[4] = 1;
        segments[5] = 1;
        segments[6] = 1;
        segments[7] = 0;

        if(getHexadecimalStringsOfSegments(COMMON_ANODE).length() < 2 )
            autoCodeCA = autoCodeCA + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";
        else autoCodeCA = autoCodeCA + " 0x" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + ",";

        if(getHexadecimalStringsOfSegments(COMMON_CATHODE).length() < 2)
            autoCodeCC = autoCodeCC + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";
        else autoCodeCC = autoCodeCC + " 0x" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + ",";

        // digit 9
        segments[0] = 1;
        segments[1] = 1;
        segments[2] = 1;
        segments[3] = 1;
        segments[4] = 0;
        segments[5] = 1;
        segments[6] = 1;
        segments[7] = 0;

        // The last entry ends with " };" instead of a comma, so each array holds ten
        // comma-separated entries and closes as a complete C declaration.
        if(getHexadecimalStringsOfSegments(COMMON_ANODE).length() < 2 )
            autoCodeCA = autoCodeCA + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + " };";
        else autoCodeCA = autoCodeCA + " 0x" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase() + " };";

        if(getHexadecimalStringsOfSegments(COMMON_CATHODE).length() < 2)
            autoCodeCC = autoCodeCC + " 0x" + "0" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + " };";
        else autoCodeCC = autoCodeCC + " 0x" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase() + " };";

        // Reset All Segments
        resetSegmentsUI();
    }

    // Return Binary String
    private String getBinaryStringOfSegments(Boolean isCommonAnode){
        // Builds the eight characters most significant bit first, so the leftmost character comes
        // from segments[connection[7]] and the rightmost from segments[connection[0]]. With the
        // identity mapping and only A lit, the result is 00000001.
        String tempAnode = "";
        String binaryString = "";
        // Each connection value is used directly as an index into segments, so a value outside 0–7
        // would throw. The Save button only stores spinner positions.
        String dSegments7 = segments[connection[7]].toString();
        String dSegments6 = segments[connection[6]].toString();
        String dSegments5 = segments[connection[5]].toString();
        String dSegments4 = segments[connection[4]].toString();
        String dSegments3 = segments[connection[3]].toString();
        String dSegments2 = segments[connection[2]].toString();
        String dSegments1 = segments[connection[1]].toString();
        String dSegments0 = segments[connection[0]].toString();

        // This string is the base of every other format: the decimal getter parses it, and the
        // octal and hex getters parse the decimal again. A change to the bit order here changes
        // all four displays and the documentation arrays.
        binaryString = dSegments7 + dSegments6 + dSegments5 + dSegments4 + dSegments3
                + dSegments2 + dSegments1 + dSegments0;

        // For the anode code every character is flipped, so 00000001 becomes 11111110. The two
        // checks only ever meet 0 or 1 because segments holds nothing else, so the flipped string
        // always keeps all eight characters.
        if(isCommonAnode == COMMON_ANODE){
            for(int i=0; i <binaryString.length(); i++){
                if(binaryString.substring(i, i+1).equals("0")) tempAnode = tempAnode + "1";
                else if(binaryString.substring(i, i+1).equals("1")) tempAnode = tempAnode + "0";
            }
            binaryString = tempAnode;
        }
        return binaryString;
    }

    // Return Decimal String
    private String getDecimalStringsOfSegments(Boolean isCommonAnode){
        // Parses the eight characters as base 2, so the result is always 0–255. For example,
        // 11000000 gives 192. The decimal text has no padding, so 6 is shown as 6.
        String decimalString = getBinaryStringOfSegments(isCommonAnode);
        Integer resultInt = Integer.parseInt(decimalString, 2);
        decimalString = resultInt.toString();
        return decimalString;
    }

    // Return Octal String
    private String getOctalStringsOfSegments(Boolean isCommonAnode){
        // Goes through the decimal string and parses it back, so the octal text always matches the
        // decimal display. For example, 192 becomes 300 and 6 stays 6, with no padding.
        String octalString = getDecimalStringsOfSegments(isCommonAnode);
        octalString = Integer.toOctalString(Integer.parseInt(octalString));
        return octalString;
    }

    // Return Hexadecimal String
    private String getHexadecimalStringsOfSegments(Boolean isCommonAnode){
        // Goes through the decimal value as the octal getter does, so 192 becomes c0. The result
        // is lower case and has no leading zero, and callers add those with toUpperCase and a
        // padded 0.
        String hexadecimalString = getDecimalStringsOfSegments(isCommonAnode);
        hexadecimalString = Integer.toHexString(Integer.parseInt(hexadecimalString));
        return hexadecimalString;
    }

    // Display For Selected Code Format
    private void displayCodeForSelectedCodeFormat(){
        // Both views are always rewritten together from the same segments state.
        switch (selectedCodeType){
            // Binary is written as the raw eight-character string, leading zeros included, so it
            // needs no padding.
            case CODE_BIN:
                textViewCommonAnodeCode.setText(getResources().getString(R.string.text_common_anode_code) + " " + getBinaryStringOfSegments(COMMON_ANODE));
                textViewCommonCathodeCode.setText(getResources().getString(R.string.text_common_cathode_code) + " " + getBinaryStringOfSegments(COMMON_CATHODE));
                break;
            // Octal is not padded, so with only A lit the cathode shows 1 and the anode shows 376
            // (254).
            case CODE_OCT:
                textViewCommonAnodeCode.setText(getResources().getString(R.string.text_common_anode_code) + " " + getOctalStringsOfSegments(COMMON_ANODE));
                textViewCommonCathodeCode.setText(getResources().getString(R.string.text_common_cathode_code) + " " + getOctalStringsOfSegments(COMMON_CATHODE));
                break;
            case CODE_DEC:
                textViewCommonAnodeCode.setText(getResources().getString(R.string.text_common_anode_code) + " " + getDecimalStringsOfSegments(COMMON_ANODE));
                textViewCommonCathodeCode.setText(getResources().getString(R.string.text_common_cathode_code) + " " + getDecimalStringsOfSegments(COMMON_CATHODE));
                break;
            case CODE_HEX:
                // Only hex is padded, to two characters, so 6 shows as 06 while 249 shows as F9.
                // The padding rule is the same one autoHexArrayCreator applies.
                if(getHexadecimalStringsOfSegments(COMMON_ANODE).length() < 2 )
                    textViewCommonAnodeCode.setText(getResources().getString(R.string.text_common_anode_code) + " " + "0" + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase());
                else textViewCommonAnodeCode.setText(getResources().getString(R.string.text_common_anode_code) + " " + getHexadecimalStringsOfSegments(COMMON_ANODE).toUpperCase());

                if(getHexadecimalStringsOfSegments(COMMON_CATHODE).length() < 2)
                    textViewCommonCathodeCode.setText(getResources().getString(R.string.text_common_cathode_code) + " " + "0" + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase());
                else textViewCommonCathodeCode.setText(getResources().getString(R.string.text_common_cathode_code) + " " + getHexadecimalStringsOfSegments(COMMON_CATHODE).toUpperCase());
                break;
        }
    }
    // Options Button
    private void optionsSequence(){
        // Options Button
        buttonMoreOptions = (LinearLayout) findViewById(R.id.buttonMoreOptions);
        // Every tap creates a new dialog and looks up its rows again. The touch listeners below
        // capture these local views, so each dialog's rows only change their own colors.
        buttonMoreOptions.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an options dialog
                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.setContentView(R.layout.layout_options);
                dialog.show();
                // Create options dialog layout buttons
                LinearLayout shareAppButton = (LinearLayout) dialog.findViewById(R.id.optionsLayoutShareAppButton);
                LinearLayout rateAppButton = (LinearLayout) dialog.findViewById(R.id.optionsLayoutRateAppButton);
                LinearLayout otherAppButton = (LinearLayout) dialog.findViewById(R.id.optionsLayoutOtherAppButton);
                LinearLayout infoAppButton = (LinearLayout) dialog.findViewById(R.id.optionsLayoutInfoAppButton);
                // Create options dialog icons
                final LinearLayout optionsLayoutShareAppIcon = (LinearLayout) dialog.findViewById(R.id.optionsLayoutShareAppIcon);
                final LinearLayout optionsLayoutRateAppIcon = (LinearLayout) dialog.findViewById(R.id.optionsLayoutRateAppIcon);
                final LinearLayout  optionsLayoutOtherAppIcon = (LinearLayout) dialog.findViewById(R.id.optionsLayoutOtherAppIcon);
                final LinearLayout optionsLayoutInfoAppIcon = (LinearLayout) dialog.findViewById(R.id.optionsLayoutInfoAppIcon);
                // Create options dialog text
                final TextView optionsLayoutShareAppText = (TextView) dialog.findViewById(R.id.optionsLayoutShareAppText);
                final TextView optionsLayoutRateAppText = (TextView) dialog.findViewById(R.id.optionsLayoutRateAppText);
                final TextView optionsLayoutOtherAppText = (TextView) dialog.findViewById(R.id.optionsLayoutOtherAppText);
                final TextView optionsLayoutInfoAppText = (TextView) dialog.findViewById(R.id.optionsLayoutInfoAppText);

                // Dialog options on touch
                shareAppButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()){
                            case MotionEvent.ACTION_DOWN:
                                //Change icon and text color
                                optionsLayoutShareAppIcon.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                optionsLayoutShareAppText.setTextColor(getResources().getColor(R.color.colorAccent));
                                break;
                            case MotionEvent.ACTION_UP:
                                //Change icons and text color
                                optionsLayoutShareAppIcon.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                optionsLayoutShareAppText.setTextColor(getResources().getColor(R.color.colorPrimary));
                                //Share App
                                shareApp();
                                break;
                        }
                        return true;
                    }
                });

                // Same press and release pattern as the share row, with rateUs run on release.
                rateAppButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()){
                            case MotionEvent.ACTION_DOWN:
                                //Change icon and text color
                                optionsLayoutRateAppIcon.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                optionsLayoutRateAppText.setTextColor(getResources().getColor(R.color.colorAccent));
                                break;
                            case MotionEvent.ACTION_UP:
                                //Change icons and text color
                                optionsLayoutRateAppIcon.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                optionsLayoutRateAppText.setTextColor(getResources().getColor(R.color.colorPrimary));
                                //Rate Us
                                rateUs();
                                break;
                        }
                        return true;
                    }
                });

                // Same press and release pattern, with otherApp run on release.
                otherAppButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()){
                            case MotionEvent.ACTION_DOWN:
                                //Change icon and text color
                                optionsLayoutOtherAppIcon.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                optionsLayoutOtherAppText.setTextColor(getResources().getColor(R.color.colorAccent));
                                break;
                            case MotionEvent.ACTION_UP:
                                //Change icons and text color
                                optionsLayoutOtherAppIcon.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                optionsLayoutOtherAppText.setTextColor(getResources().getColor(R.color.colorPrimary));
                                //Other App
                                otherApp();
                                break;
                        }
                        return true;
                    }
                });

                // On release this row opens a second, about dialog on top of the options dialog,
                // which stays open beneath it.
                infoAppButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()){
                            case MotionEvent.ACTION_DOWN:
                                //Change icon and text color
                                optionsLayoutInfoAppIcon.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                optionsLayoutInfoAppText.setTextColor(getResources().getColor(R.color.colorAccent));
                                break;
                            case MotionEvent.ACTION_UP:
                                //Change icons and text color
                                optionsLayoutInfoAppIcon.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                optionsLayoutInfoAppText.setTextColor(getResources().getColor(R.color.colorPrimary));
                                // App Info
                                final Dialog dialogInfo = new Dialog(MainActivity.this);
                                dialogInfo.setContentView(R.layout.layout_about);
                                dialogInfo.show();
                                // Social Layouts
                                final LinearLayout socialFacebook = (LinearLayout) dialogInfo.findViewById(R.id.socialFacebook);
                                final LinearLayout socialTwitter = (LinearLayout) dialogInfo.findViewById(R.id.socialTwitter);
                                final LinearLayout socialInstagram = (LinearLayout) dialogInfo.findViewById(R.id.socialInstagram);
                                final LinearLayout socialYouTube = (LinearLayout) dialogInfo.findViewById(R.id.socialYouTube);
                                final LinearLayout socialPelvitor = (LinearLayout) dialogInfo.findViewById(R.id.socialPelvitor);

                                //Social On Touch
                                socialFacebook.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        switch (event.getAction()){
                                            case MotionEvent.ACTION_DOWN:
                                                socialFacebook.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                                socialURL = "https://www.facebook.com/sampledev/";
                                                break;
                                            case MotionEvent.ACTION_UP:
                                                socialFacebook.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                                Uri uriFacebookSocial = Uri.parse(socialURL);
                                                Intent intentFacebookSocial = new Intent(Intent.ACTION_VIEW, uriFacebookSocial);
                                                startActivity(intentFacebookSocial);
                                                break;
                                        }
                                        return true;
                                    }
                                });

                                socialTwitter.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        switch (event.getAction()){
                                            case MotionEvent.ACTION_DOWN:
                                                socialTwitter.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                                socialURL = "https://twitter.com/sampledev";
                                                break;
                                            case MotionEvent.ACTION_UP:
                                                socialTwitter.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                                Uri uriTwitterSocial = Uri.parse(socialURL);
                                                Intent intentTwitterSocial = new Intent(Intent.ACTION_VIEW, uriTwitterSocial);
                                                startActivity(intentTwitterSocial);
                                                break;
                                        }
                                        return true;
                                    }
                                });

                                socialInstagram.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        switch (event.getAction()){
                                            case MotionEvent.ACTION_DOWN:
                                                socialInstagram.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                                socialURL = "https://www.instagram.com/sampledev/";
                                                break;
                                            case MotionEvent.ACTION_UP:
                                                socialInstagram.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                                Uri uriInstagramSocial = Uri.parse(socialURL);
                                                Intent intentInstagramSocial = new Intent(Intent.ACTION_VIEW, uriInstagramSocial);
                                                startActivity(intentInstagramSocial);
                                                break;
                                        }
                                        return true;
                                    }
                                });

                                socialYouTube.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        switch (event.getAction()){
                                            case MotionEvent.ACTION_DOWN:
                                                socialYouTube.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                                socialURL = "https://www.youtube.com/channel/YOUR_CHANNEL_ID";
                                                break;
                                            case MotionEvent.ACTION_UP:
                                                socialYouTube.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                                Uri uriYouTubeSocial = Uri.parse(socialURL);
                                                Intent intentYouTubeSocial = new Intent(Intent.ACTION_VIEW, uriYouTubeSocial);
                                                startActivity(intentYouTubeSocial);
                                                break;
                                        }
                                        return true;
                                    }
                                });

                                socialPelvitor.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        switch (event.getAction()){
                                            case MotionEvent.ACTION_DOWN:
                                                socialPelvitor.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                                socialURL = "http://sampledev.example/";
                                                break;
                                            case MotionEvent.ACTION_UP:
                                                socialPelvitor.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                                Uri uriPelvitorSocial = Uri.parse(socialURL);
                                                Intent intentPelvitorSocial = new Intent(Intent.ACTION_VIEW, uriPelvitorSocial);
                                                startActivity(intentPelvitorSocial);
                                                break;
                                        }
                                        return true;
                                    }
                                });
                                break;
                        }
                        return true;
                    }
                });
            }
        });
    }

    // Documentation Button
    private void buttonDocumentationOnClick(){
        buttonDocumentation = (LinearLayout) findViewById(R.id.buttonDocumentation);
        // On every click the C arrays are rebuilt first, so the dialog always shows codes for the
        // mapping in force at that moment. That rebuild also clears the main display.
        buttonDocumentation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Auto Array Creator
                autoHexArrayCreator();
                // Create documentation dialog
                Dialog dialogDocumentation = new Dialog(MainActivity.this);
                dialogDocumentation.setContentView(R.layout.layout_documentation);
                dialogDocumentation.show();

                TextView textViewCA = (TextView) dialogDocumentation.findViewById(R.id.textViewCACode);
                TextView textViewCC = (TextView) dialogDocumentation.findViewById(R.id.textViewCCCode);

                // autoCodeCA and autoCodeCC were filled by autoHexArrayCreator at the top of this
                // click, which must stay before these calls.
                textViewCA.setText(autoCodeCA);
                textViewCC.setText(autoCodeCC);
            }
        });
    }

    //Button Settings on Click
    private void buttonSettingsOnClick(){
        buttonSettings = (LinearLayout) findViewById(R.id.buttonSettings);
        // Each click builds a fresh settings dialog and points the spinner and icon fields at its
        // views. Any later spinnerController call then works on the dialog opened most recently.
        buttonSettings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create Settings Dialog
                final Dialog dialogSettings = new Dialog(MainActivity.this);
                dialogSettings.setContentView(R.layout.layout_settings);
                dialogSettings.show();
                // Find spinners
                spinnerSegment0 = (Spinner) dialogSettings.findViewById(R.id.spinnerSegment0);
                spinnerSegment1 = (Spinner) dialogSettings.findViewById(R.id.spinnerSegment1);
                spinnerSegment2 = (Spinner) dialogSettings.findViewById(R.id.spinnerSegment2);
                spinnerSegment3 = (Spinner) dialogSettings.findViewById(R.id.spinnerSegment3);
                spinnerSegment4 = (Spinner) dialogSettings.findViewById(R.id.spinnerSegment4);
                spinnerSegment5 = (Spinner) dialogSettings.findViewById(R.id.spinnerSegment5);
                spinnerSegment6 = (Spinner) dialogSettings.findViewById(R.id.spinnerSegment6);
                spinnerSegment7 = (Spinner) dialogSettings.findViewById(R.id.spinnerSegment7);
                // Find Done Image Views
                imageDoneSegment0 = (ImageView) dialogSettings.findViewById(R.id.imageDoneSegment0);
                imageDoneSegment1 = (ImageView) dialogSettings.findViewById(R.id.imageDoneSegment1);
                imageDoneSegment2 = (ImageView) dialogSettings.findViewById(R.id.imageDoneSegment2);
                imageDoneSegment3 = (ImageView) dialogSettings.findViewById(R.id.imageDoneSegment3);
                imageDoneSegment4 = (ImageView) dialogSettings.findViewById(R.id.imageDoneSegment4);
                imageDoneSegment5 = (ImageView) dialogSettings.findViewById(R.id.imageDoneSegment5);
                imageDoneSegment6 = (ImageView) dialogSettings.findViewById(R.id.imageDoneSegment6);
                imageDoneSegment7 = (ImageView) dialogSettings.findViewById(R.id.imageDoneSegment7);
                // Find Close Image Views
                imageCloseSegment0 = (ImageView) dialogSettings.findViewById(R.id.imageCloseSegment0);
                imageCloseSegment1 = (ImageView) dialogSettings.findViewById(R.id.imageCloseSegment1);
                imageCloseSegment2 = (ImageView) dialogSettings.findViewById(R.id.imageCloseSegment2);
                imageCloseSegment3 = (ImageView) dialogSettings.findViewById(R.id.imageCloseSegment3);
                imageCloseSegment4 = (ImageView) dialogSettings.findViewById(R.id.imageCloseSegment4);
                imageCloseSegment5 = (ImageView) dialogSettings.findViewById(R.id.imageCloseSegment5);
                imageCloseSegment6 = (ImageView) dialogSettings.findViewById(R.id.imageCloseSegment6);
                imageCloseSegment7 = (ImageView) dialogSettings.findViewById(R.id.imageCloseSegment7);

                // Get Connections
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // Reloads the saved mapping so the spinners start from the last saved values.
                // Spinner position k stands for segment index k, which is why positions and
                // connection values are used interchangeably here and in Save.
                connection[0] = pref.getInt("spinnerSegment0", 0);
                connection[1] = pref.getInt("spinnerSegment1", 1);
                connection[2] = pref.getInt("spinnerSegment2", 2);
                connection[3] = pref.getInt("spinnerSegment3", 3);
                connection[4] = pref.getInt("spinnerSegment4", 4);
                connection[5] = pref.getInt("spinnerSegment5", 5);
                connection[6] = pref.getInt("spinnerSegment6", 6);
                connection[7] = pref.getInt("spinnerSegment7", 7);

                // Show saved connections in spinners
                spinnerSegment0.setSelection(connection[0]);
                spinnerSegment1.setSelection(connection[1]);
                spinnerSegment2.setSelection(connection[2]);
                spinnerSegment3.setSelection(connection[3]);
                spinnerSegment4.setSelection(connection[4]);
                spinnerSegment5.setSelection(connection[5]);
                spinnerSegment6.setSelection(connection[6]);
                spinnerSegment7.setSelection(connection[7]);

                // Spinner OnItemSelect Listeners
                spinnerSegment0.setOnItemSelectedListener(new OnItemSelectedListener() {
                    // All eight spinners run the same full check, because changing one row can
                    // create or clear a duplicate in any other row.
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { spinnerController(); }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });

                spinnerSegment1.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { spinnerController(); }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });

                spinnerSegment2.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { spinnerController(); }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });

                spinnerSegment3.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { spinnerController(); }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });

                spinnerSegment4.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { spinnerController(); }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });

                spinnerSegment5.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { spinnerController(); }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });

                spinnerSegment6.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { spinnerController(); }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });

                spinnerSegment7.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { spinnerController(); }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
                // Dialog TextView Reset Button
                buttonReset = (TextView) dialogSettings.findViewById(R.id.buttonReset);
                // Only moves the spinners back to the identity mapping. Nothing is stored until
                // Save, so closing the dialog afterwards keeps the old mapping.
                buttonReset.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        spinnerSegment0.setSelection(0);
                        spinnerSegment1.setSelection(1);
                        spinnerSegment2.setSelection(2);
                        spinnerSegment3.setSelection(3);
                        spinnerSegment4.setSelection(4);
                        spinnerSegment5.setSelection(5);
                        spinnerSegment6.setSelection(6);
                        spinnerSegment7.setSelection(7);
                    }
                });
                // Dialog TextView Save Button
                buttonSave = (TextView) dialogSettings.findViewById(R.id.buttonSave);
                buttonSave.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Clicks are ignored while a duplicate is flagged, and the dialog stays
                        // open until every spinner holds a different position.
                        if(isValidConnectionList){
                            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor editor = pref.edit();

                            // The mapping is read straight from the spinners at the moment of
                            // saving, not from earlier copies.
                            connection[0] = spinnerSegment0.getSelectedItemPosition();
                            connection[1] = spinnerSegment1.getSelectedItemPosition();
                            connection[2] = spinnerSegment2.getSelectedItemPosition();
                            connection[3] = spinnerSegment3.getSelectedItemPosition();
                            connection[4] = spinnerSegment4.getSelectedItemPosition();
                            connection[5] = spinnerSegment5.getSelectedItemPosition();
                            connection[6] = spinnerSegment6.getSelectedItemPosition();
                            connection[7] = spinnerSegment7.getSelectedItemPosition();

                            editor.putInt("spinnerSegment0", connection[0]);
                            editor.putInt("spinnerSegment1", connection[1]);
                            editor.putInt("spinnerSegment2", connection[2]);
                            editor.putInt("spinnerSegment3", connection[3]);
                            editor.putInt("spinnerSegment4", connection[4]);
                            editor.putInt("spinnerSegment5", connection[5]);
                            editor.putInt("spinnerSegment6", connection[6]);
                            editor.putInt("spinnerSegment7", connection[7]);
                            // commit() writes synchronously, and the keys are the ones read back
                            // in onCreate and when the settings dialog opens. The display is then
                            // cleared and the dialog closed, so the next tap is encoded with the
                            // new mapping.
                            editor.commit();
                            // Reset all segments
                            resetSegmentsUI();
                            // Close dialog
                            dialogSettings.cancel();
                        }

                    }
                });
            }
        });
    }

    // Spinner Controller / Check each segments is unique or not.
    private void spinnerController(){
        // Counts how many spinners chose each position, lists the positions chosen more than once,
        // then gives each row whose choice is in that list a close icon and every other row a done
        // icon. For example, if rows 2 and 5 both pick position 3, count[3] is 2, the list is [3],
        // those two rows get close icons and isValidConnectionList becomes false.
        List<Integer> indexOfElement = new ArrayList<Integer>();
        // Set to true first, and only a row found in the duplicate list sets it back to false, so
        // clearing the last duplicate makes saving possible again.
        isValidConnectionList = true;

        // Clears the counters, whose initial values 0–7 or the counts from the previous run would
        // otherwise skew the counts.
        for (int i = 0; i < 8; i++)
            spinnerControl[i] = 0;

        // Each selected position is used directly as a counter index, so the spinners must offer
        // only positions 0–7.
        spinnerControl[spinnerSegment0.getSelectedItemPosition()] = spinnerControl[spinnerSegment0.getSelectedItemPosition()] + 1;
        spinnerControl[spinnerSegment1.getSelectedItemPosition()] = spinnerControl[spinnerSegment1.getSelectedItemPosition()] + 1;
        spinnerControl[spinnerSegment2.getSelectedItemPosition()] = spinnerControl[spinnerSegment2.getSelectedItemPosition()] + 1;
        spinnerControl[spinnerSegment3.getSelectedItemPosition()] = spinnerControl[spinnerSegment3.getSelectedItemPosition()] + 1;
        spinnerControl[spinnerSegment4.getSelectedItemPosition()] = spinnerControl[spinnerSegment4.getSelectedItemPosition()] + 1;
        spinnerControl[spinnerSegment5.getSelectedItemPosition()] = spinnerControl[spinnerSegment5.getSelectedItemPosition()] + 1;
        spinnerControl[spinnerSegment6.getSelectedItemPosition()] = spinnerControl[spinnerSegment6.getSelectedItemPosition()] + 1;
        spinnerControl[spinnerSegment7.getSelectedItemPosition()] = spinnerControl[spinnerSegment7.getSelectedItemPosition()] + 1;

        // Only positions with a count above 1 go into the list. A position that no spinner picked
        // has count 0 and does not matter here.
        for(int i=0; i<8; i++)
            if(spinnerControl[i] > 1) indexOfElement.add(i);

        // The body does not depend on i and runs size+1 times. It therefore runs at least once, so
        // an empty list still resets every row to its done icon.
        for(int i = 0; i <= indexOfElement.size(); i++){
            if(indexOfElement.contains(spinnerSegment0.getSelectedItemPosition())) {
                imageDoneSegment0.setVisibility(View.GONE);
                imageCloseSegment0.setVisibility(View.VISIBLE);
                isValidConnectionList = false;
            }
            else{
                imageDoneSegment0.setVisibility(View.VISIBLE);
                imageCloseSegment0.setVisibility(View.GONE);
            }
            if(indexOfElement.contains(spinnerSegment1.getSelectedItemPosition())) {
                imageDoneSegment1.setVisibility(View.GONE);
                imageCloseSegment1.setVisibility(View.VISIBLE);
                isValidConnectionList = false;
            }
            else{
                imageDoneSegment1.setVisibility(View.VISIBLE);
                imageCloseSegment1.setVisibility(View.GONE);
            }
            if(indexOfElement.contains(spinnerSegment2.getSelectedItemPosition())) {
                imageDoneSegment2.setVisibility(View.GONE);
                imageCloseSegment2.setVisibility(View.VISIBLE);
                isValidConnectionList = false;
            }
            else{
                imageDoneSegment2.setVisibility(View.VISIBLE);
                imageCloseSegment2.setVisibility(View.GONE);
            }
            if(indexOfElement.contains(spinnerSegment3.getSelectedItemPosition())) {
                imageDoneSegment3.setVisibility(View.GONE);
                imageCloseSegment3.setVisibility(View.VISIBLE);
                isValidConnectionList = false;
            }
            else{
                imageDoneSegment3.setVisibility(View.VISIBLE);
                imageCloseSegment3.setVisibility(View.GONE);
            }
            if(indexOfElement.contains(spinnerSegment4.getSelectedItemPosition())) {
                imageDoneSegment4.setVisibility(View.GONE);
                imageCloseSegment4.setVisibility(View.VISIBLE);
                isValidConnectionList = false;
            }
            else{
                imageDoneSegment4.setVisibility(View.VISIBLE);
                imageCloseSegment4.setVisibility(View.GONE);
            }
            if(indexOfElement.contains(spinnerSegment5.getSelectedItemPosition())) {
                imageDoneSegment5.setVisibility(View.GONE);
                imageCloseSegment5.setVisibility(View.VISIBLE);
                isValidConnectionList = false;
            }
            else{
                imageDoneSegment5.setVisibility(View.VISIBLE);
                imageCloseSegment5.setVisibility(View.GONE);
            }
            if(indexOfElement.contains(spinnerSegment6.getSelectedItemPosition())) {
                imageDoneSegment6.setVisibility(View.GONE);
                imageCloseSegment6.setVisibility(View.VISIBLE);
                isValidConnectionList = false;
            }
            else{
                imageDoneSegment6.setVisibility(View.VISIBLE);
                imageCloseSegment6.setVisibility(View.GONE);
            }
            if(indexOfElement.contains(spinnerSegment7.getSelectedItemPosition())) {
                imageDoneSegment7.setVisibility(View.GONE);
                imageCloseSegment7.setVisibility(View.VISIBLE);
                isValidConnectionList = false;
            }
            else{
                imageDoneSegment7.setVisibility(View.VISIBLE);
                imageCloseSegment7.setVisibility(View.GONE);
            }
        }
        indexOfElement.clear();
    }

    // Reset Segments
    private void resetSegmentsUI(){
        // Returns everything to off: it hides every active view, shows every passive view, zeros
        // segments and redraws. In hex this shows cathode 00 and anode FF. It is called after
        // autoHexArrayCreator and after a successful Save.
        layoutActiveSegA.setVisibility(View.GONE);
        layoutActiveSegB.setVisibility(View.GONE);
        layoutActiveSegC.setVisibility(View.GONE);
        layoutActiveSegD.setVisibility(View.GONE);
        layoutActiveSegE.setVisibility(View.GONE);
        layoutActiveSegF.setVisibility(View.GONE);
        layoutActiveSegG.setVisibility(View.GONE);
        layoutActiveSegH.setVisibility(View.GONE);

        layoutPassiveSegA.setVisibility(View.VISIBLE);
        layoutPassiveSegB.setVisibility(View.VISIBLE);
        layoutPassiveSegC.setVisibility(View.VISIBLE);
        layoutPassiveSegD.setVisibility(View.VISIBLE);
        layoutPassiveSegE.setVisibility(View.VISIBLE);
        layoutPassiveSegF.setVisibility(View.VISIBLE);
        layoutPassiveSegG.setVisibility(View.VISIBLE);
        layoutPassiveSegH.setVisibility(View.VISIBLE);

        for(int i =0; i<8; i++) segments[i] = 0;
        displayCodeForSelectedCodeFormat();
    }

    // Share App
    private void shareApp(){
        // Sends the app name, a line break and the app's store link as plain text, through a
        // chooser titled with the app name.
        String shareText = getResources().getString(R.string.app_name) + "\n";

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText + " https://play.google.com/store/apps/details?id=" + "com.pelvitor.sevensegmentdisplaycalculator");
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.app_name)));
    }

    // Rate Us
    private void rateUs(){
        // Opens the app's store page through the market: scheme with ACTION_VIEW. If no installed
        // app handles that scheme, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.pelvitor.sevensegmentdisplaycalculator"));
        startActivity(intent);
    }

    // Other App
    private void otherApp(){
        final String developer = "pub:sampledev";
        // Runs a store search with the developer query through the market: scheme, so it needs an
        // app that handles that scheme in the same way as rateUs.
        Intent otherApps = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + developer));
        startActivity(otherApps);
    }
}
