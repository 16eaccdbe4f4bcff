/*
 * Tests MainActivity under Robolectric. Each test builds a fresh activity, moves the main looper's
 * clock forward to run timed steps, clicks views by id, and checks visibility, text, background
 * resource ids and counted log lines. The helpers read views by id. openBoard moves past the 4000
 * ms splash and clicks through to the board, and tap clicks grid cells in order. Ad and consent
 * calls are checked by counting the messages that the ad and consent classes write to ShadowLog.
 */
package com.solsarex.best.tictactoenaruto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so that a test can destroy the activity and then check that timed work stops.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume before each test, so all
        // views exist when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Counts only exact message matches under one tag; for example, two "loadAd" lines under
     * "AdView" give 2.
     */
    private int logged(String tag, String message) {
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(message)).count();
    }

    private int backgroundOf(int id) {
        return shadowOf(view(id).getBackground()).getCreatedFromResId();
    }

    private void openBoard() {
        // Runs every task posted to run within the next 4000 ms, which covers the splash-to-home
        // switch asserted in the launch test.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        view(R.id.starts).performClick();
        view(R.id.playnow).performClick();
    }

    /** Taps the cells in order; each is "row column", e.g. "12" for button12. */
    private void tap(String... cells) {
        for (String cell : cells) {
            // Subtracting '0' turns each digit into an index, so "12" becomes row 1, column 2.
            // This reads the activity's button field directly, so that field must stay visible to
            // this package.
            activity.button[cell.charAt(0) - '0'][cell.charAt(1) - '0'].performClick();
        }
    }

    @Test
    public void launchShowsSplashThenHomeWithBarsHidden() {
        // idle() runs only tasks that are already due, so the delayed switch from page5 to page1
        // has not happened yet.
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(R.id.page5));
        assertFalse(shown(R.id.page1));
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Masks out every other flag, so only the two hide bits are compared.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN,
            flags & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN));

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertFalse(shown(R.id.page5));
        assertTrue(shown(R.id.page1));
    }

    @Test
    public void consentFormIsLoadedAndShownAtLaunch() {
        // Launch requests a consent update once and then loads and shows the consent form once
        // each.
        assertEquals(1, ShadowLog.getLogsForTag("ConsentInformation").size());
        assertEquals(1, logged("ConsentForm", "load"));
        assertEquals(1, logged("ConsentForm", "show"));
    }

    @Test
    public void adsInitialiseAndBannerLoadsAfter5sThenEvery30s() {
        assertEquals(1, ShadowLog.getLogsForTag("MobileAds").size());
        assertEquals(1, logged("InterstitialAd", "loadAd"));
        shadowOf(getMainLooper()).idle();
        // No banner load is due yet after idle(); the first one needs the 5000 ms advance below.
        assertEquals(0, logged("AdView", "loadAd"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(1, logged("AdView", "loadAd"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(30000));
        // Another 30000 ms gives exactly one more banner load, which pins the repeat period.
        assertEquals(2, logged("AdView", "loadAd"));

        controller.destroy();
        // A further 60 s after destroy leaves the count at 2, so destroying the activity must
        // cancel the repeating banner load.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(60000));
        assertEquals(2, logged("AdView", "loadAd"));
    }

    @Test
    public void navigationBetweenPages() {
        openBoard();
        assertTrue(shown(R.id.page3));
        assertFalse(shown(R.id.page2));
        assertEquals("0", text(R.id.resultplayer1));
        assertEquals("0", text(R.id.resultplayer2));

        view(R.id.backs).performClick();
        assertTrue(shown(R.id.page2));
        assertFalse(shown(R.id.page3));

        view(R.id.settings).performClick();
        assertTrue(shown(R.id.page4));
        assertFalse(shown(R.id.page2));

        view(R.id.backs2).performClick();
        assertTrue(shown(R.id.page2));
        assertFalse(shown(R.id.page4));
    }

    @Test
    public void marksAlternateAndAMarkedCellIgnoresTaps() {
        openBoard();
        tap("00");
        assertEquals("x", text(R.id.button00));
        assertEquals(R.drawable.lettero, backgroundOf(R.id.button00));
        // Tapping 00 again leaves "x" and does not use up the turn, so 11 gets "o".
        tap("00", "11");
        assertEquals("x", text(R.id.button00));
        assertEquals("o", text(R.id.button11));
        assertEquals(R.drawable.letterxx, backgroundOf(R.id.button11));
    }

    @Test
    public void xLineWinsForPlayer1AndOLineForPlayer2() {
        openBoard();
        // x takes 00, 01, 02 (the top row) while o takes 10 and 11.
        tap("00", "10", "01", "11", "02");
        assertTrue(shown(R.id.layoutwins));
        assertTrue(shown(R.id.player1));
        assertFalse(shown(R.id.player2));
        assertEquals("1", text(R.id.resultplayer1));
        assertEquals("0", text(R.id.resultplayer2));

        view(R.id.layoutwins).performClick();
        // x opens the new round again: x takes 00, 10, 22 and o takes 02, 11, 20, the
        // anti-diagonal.
        tap("00", "02", "10", "11", "22", "20");
        assertTrue(shown(R.id.player2));
        assertFalse(shown(R.id.player1));
        assertEquals("1", text(R.id.resultplayer1));
        assertEquals("1", text(R.id.resultplayer2));

        // A mark equal to "x" but held in another String instance still makes a line.
        view(R.id.layoutwins).performClick();
        // These marks are set directly rather than by clicking, so the turn is still x and tapping
        // 02 completes the top row.
        activity.button[0][0].setText(new StringBuilder("x"));
        activity.button[0][1].setText(new StringBuilder("x"));
        tap("02");
        assertEquals("2", text(R.id.resultplayer1));
    }

    @Test
    public void fullBoardWithoutLineIsDrawButWinOnNinthMarkIsWin() {
        openBoard();
        // x ends on 00, 02, 10, 21, 22 and o on 01, 11, 12, 20; neither has a row, column or
        // diagonal.
        tap("00", "01", "02", "11", "10", "12", "21", "20", "22");
        assertTrue(shown(R.id.drawma));
        assertFalse(shown(R.id.player1));

        view(R.id.layoutwins).performClick();
        // The ninth mark, 22, completes x's diagonal 00, 11, 22, so the win must be checked before
        // the full-board draw.
        tap("00", "01", "02", "10", "11", "20", "12", "21", "22");
        assertTrue(shown(R.id.player1));
        assertFalse(shown(R.id.drawma));
        assertEquals("1", text(R.id.resultplayer1));
    }

    @Test
    public void closingTheResultClearsTheBoardAndKeepsScores() {
        openBoard();
        tap("00", "10", "01", "11", "02");
        view(R.id.layoutwins).performClick();
        assertFalse(shown(R.id.layoutwins));
        assertFalse(shown(R.id.player1));
        assertEquals("", text(R.id.button00));
        // Clearing also removes the mark's background, not just its text.
        assertEquals(null, view(R.id.button00).getBackground());
        assertEquals("1", text(R.id.resultplayer1));

        // After the result is closed, the next round opens with x.
        tap("22");
        assertEquals("x", text(R.id.button22));
    }

    @Test
    public void restartClearsBoardAndScores() {
        openBoard();
        tap("00", "10", "01", "11", "02");
        view(R.id.restart).performClick();
        assertEquals("", text(R.id.button00));
        assertEquals("0", text(R.id.resultplayer1));
        assertEquals("0", text(R.id.resultplayer2));
    }

    @Test
    public void playerPositionSwitchesTheOpeningMark() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        view(R.id.starts).performClick();
        view(R.id.settings).performClick();
        // The default position shows xplayer1; one click switches it to oplayer1.
        assertEquals(R.drawable.xplayer1, backgroundOf(R.id.playerposition));
        view(R.id.playerposition).performClick();
        assertEquals(R.drawable.oplayer1, backgroundOf(R.id.playerposition));
        view(R.id.backs2).performClick();
        view(R.id.playnow).performClick();

        tap("00", "10", "01", "11", "02");
        // With oplayer1 the first mark is "o", and o's top row is shown as a win for player2.
        assertEquals("o", text(R.id.button00));
        assertTrue(shown(R.id.player2));
        assertEquals("1", text(R.id.resultplayer2));

        view(R.id.backs).performClick();
        view(R.id.settings).performClick();
        // The swapped position persists across leaving and reopening the board; one more click
        // switches it back.
        view(R.id.playerposition).performClick();
        assertEquals(R.drawable.xplayer1, backgroundOf(R.id.playerposition));
    }

    @Test
    public void backKeyShowsTheLoadedInterstitialAndFinishes() {
        activity.onBackPressed();
        // The interstitial was loaded at launch, so the back key shows it once.
        assertEquals(1, logged("InterstitialAd", "show"));
        assertTrue(activity.isFinishing());
    }
}
