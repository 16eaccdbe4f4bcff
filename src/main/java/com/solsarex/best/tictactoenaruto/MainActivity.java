/*
 * Runs a two-player tic-tac-toe game on one screen whose pages are sibling layouts shown or hidden
 * by click handlers, with ad consent, banner and interstitial ads set up in onCreate. onCreate
 * must run first because it binds every view field and wires the nine board buttons to onClick.
 * Each board click writes a mark into the button text, then checkwin reads the nine texts back,
 * sets numplayer for the winning mark and leads to player1winner, player2winner or the draw
 * overlay. secondMarkTurn, roundCount and numplayer hold one round's state and are reset together
 * by onPlay, closewiner and resets, while the two score counters last until onPlay or resets.
 */
package com.solsarex.best.tictactoenaruto;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity implements
    View.OnClickListener {
    //VARIABAL

    public Button[][] button = new Button[3][3];
    public Button starts, restart, play, setting, close, back, back2, close2, playerposition, musicplay;
    public TextView player1res, player2res;
    public ImageView player1, player2, draws;
    public RelativeLayout relative1, relative2, relative3, winner, relative4, page5;
    /**
     * False when the round's opening mark is due and true when the other mark is due; which mark
     * opens depends on playerpositions.
     */
    public boolean secondMarkTurn = false;
    /**
     * roundCount counts marks placed in the current round, from 0 to 9, and reaching 9 without a
     * win means a draw; numplayer is 0 after an x line and 1 after an o line.
     */
    public int roundCount = 0, numplayer, player1count = 0, player2count = 0;
    /**
     * Chooses the opening mark: false opens with x and true opens with o. onCloseclose toggles it,
     * and neither onPlay nor resets puts it back.
     */
    public boolean playerpositions = false;
    private ConsentForm form;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hideNavigationBar();

        ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity.this);
        String[] publisherIds = {"YOUR_PUBLISHER_ID"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {

            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
            }
        });
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy.example/policy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // form is assigned to the field before load() is called, so the loaded callback can call
        // form.show(). The builder offers personalized, non-personalized and ad-free choices.
        form = new ConsentForm.Builder(MainActivity.this, privacyUrl)
            .withListener(new ConsentFormListener() {
                @Override
                public void onConsentFormLoaded() {
                    // Consent form loaded successfully.
                    form.show();

                }

                @Override
                public void onConsentFormOpened() {
                    // Consent form was displayed.
                }

                @Override
                public void onConsentFormClosed(
                    ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                    // Consent form was closed.
                }

                @Override
                public void onConsentFormError(String errorDescription) {
                    // Consent form error.
                }
            })
            .withPersonalizedAdsOption()
            .withNonPersonalizedAdsOption()
            .withAdFreeOption()
            .build();
        form.load();
      MobileAds.initialize(this,
        "YOUR_ADMOB_APP_ID");

        //  BOTTOM BANNER
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
      mAdView = findViewById(R.id.adView);
      final AdRequest adRequest = new AdRequest.Builder().build();
      // Kept in a field so that onDestroy can remove the repeating banner runnable.
      mHandler = new Handler();
      // The banner first loads after delay/6 = 5000 ms and then again every 30000 ms. The runnable
      // posts itself again each time, so this repeats until onDestroy removes it.
      final int delay = 30000;
      mHandler.postDelayed(new Runnable(){
        public void run(){
          mAdView.loadAd(adRequest);
          mHandler.postDelayed(this, delay);
        }
      }, delay/6);

        // FULL SCREEN
      mInterstitialAd = new InterstitialAd(this);
      mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
      mInterstitialAd.loadAd(new AdRequest.Builder().build());
      // Closing the interstitial ends the activity, so showInterstitial becomes the exit path for
      // the back button.
      mInterstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdClosed() {
          super.onAdClosed();
          finish();
        }
      });

        // INITIAL LOAD

        starts = findViewById(R.id.starts);
        relative1 = findViewById(R.id.page1);
        relative2 = findViewById(R.id.page2);
        play = findViewById(R.id.playnow);
        setting = findViewById(R.id.settings);
        close = findViewById(R.id.close);

        // GAME ROUND
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Builds the names button00 through button22; for example, i=1 and j=2 gives
                // "button12". Each name must exist as an id in the layout, because a missing one
                // yields no view and setOnClickListener would then throw.
                String buttonID = "button" + i + j;
                int resID = getResources().getIdentifier(buttonID, "id", getPackageName());
                button[i][j] = findViewById(resID);
                button[i][j].setOnClickListener(this);
            }
        }

        // SECROND LAYOUT
        relative3 = findViewById(R.id.page3);
        back = findViewById(R.id.backs);
        restart = findViewById(R.id.restart);
        winner = findViewById(R.id.layoutwins);
        player1 = findViewById(R.id.player1);
        player2 = findViewById(R.id.player2);
        player1res = findViewById(R.id.resultplayer1);
        player2res = findViewById(R.id.resultplayer2);
        draws = findViewById(R.id.drawma);

        //THIRD LAYOUT
        relative4 = findViewById(R.id.page4);
        back2 = findViewById(R.id.backs2);
        playerposition = findViewById(R.id.playerposition);

        //PAGE 5
        page5 = findViewById(R.id.page5);
        // The splash page5 stays for 4000 ms and is then swapped for the home page relative1.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              page5.setVisibility(View.INVISIBLE);
              relative1.setVisibility(View.VISIBLE);
            }
        }, 4000);
    } // END ONCREATE

    // OPEN INTERSTITIAL
  public void showInterstitial() {
    // If the ad has loaded, finishing happens later in the listener's onAdClosed; otherwise the
    // activity finishes at once, so either way a back press ends in finishing.
    if (mInterstitialAd.isLoaded()) {
      mInterstitialAd.show();
    }
    else {
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    showInterstitial();
  }

  @Override
  protected void onDestroy() {
    // Passing null removes every pending callback, which stops the banner loop that otherwise
    // reposts itself every 30000 ms.
    mHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  // HOME PAGE
    public void display_page2(View view) {
        // relative1 to relative4 act as pages, and each navigation handler makes exactly one of
        // them visible; display_page2, onBack and onBackback all land on relative2.
        relative1.setVisibility(view.INVISIBLE);
        relative2.setVisibility(view.VISIBLE);
        relative3.setVisibility(view.INVISIBLE);
        relative4.setVisibility(view.INVISIBLE);
    }

    // PLAY BUTTON
    /* Open the second page and restart game*/
    public void onPlay(View view) {
        relative1.setVisibility(view.INVISIBLE);
        relative2.setVisibility(view.INVISIBLE);
        relative3.setVisibility(view.VISIBLE);
        relative4.setVisibility(view.INVISIBLE);
        // The board and both scores are cleared here, so every Play starts a fresh match.
        restart();
        roundCount = 0;
        numplayer = 0;
        player1res.setText("0");
        player2res.setText("0");
        player1count = 0;
        player2count = 0;
        secondMarkTurn = false;
    }

    // SETTING
    public void onSetting(View view) {
        relative1.setVisibility(view.INVISIBLE);
        relative2.setVisibility(view.INVISIBLE);
        relative3.setVisibility(view.INVISIBLE);
        relative4.setVisibility(view.VISIBLE);
    }

    public void onClose(View view) {
        // Ends the whole process with status 1 rather than finishing the activity.
        System.exit(1);
    }

    public void onBack(View view) {
        relative1.setVisibility(view.INVISIBLE);
        relative2.setVisibility(view.VISIBLE);
        relative3.setVisibility(view.INVISIBLE);
        relative4.setVisibility(view.INVISIBLE);
    }

    // BUTTONS OF GAME
  /* This metod to make the player 1 or player 2 */
    @Override
    public void onClick(View v) {
        Button button = (Button) v;
        // A cell with any text is already taken, so a click on it is ignored and roundCount does
        // not advance.
        if (!button.getText().toString().equals("")) {
            return;
        }
        // playerpositions picks which mark opens a round: false starts with "x", true starts with
        // "o". The secondMarkTurn flag then alternates the turns.
        if (playerpositions == false) {
            if (secondMarkTurn == false) {
                // The text decides the mark: the x text goes with the lettero background and the o
                // text with letterxx.
                button.setBackgroundResource(R.drawable.lettero);
                button.setText("x");
                secondMarkTurn = true;
                roundCount++;
            } else {
                button.setBackgroundResource(R.drawable.letterxx);
                button.setText("o");
                secondMarkTurn = false;
                roundCount++;
            }
        } else if (playerpositions == true) {
            if (secondMarkTurn == false) {
                button.setBackgroundResource(R.drawable.letterxx);
                button.setText("o");
                secondMarkTurn = true;
                roundCount++;
            } else {
                button.setBackgroundResource(R.drawable.lettero);
                button.setText("x");
                secondMarkTurn = false;
                roundCount++;
            }
        }
        // The win check runs before the draw check, so a ninth mark that completes a line counts
        // as a win. For example, with playerpositions true, o opens; if o completes a line,
        // checkwin sets numplayer to 1 and player2winner is credited, so player 1 always scores x
        // lines and player 2 o lines.
        if (checkwin()) {
            if (numplayer == 0) {
                player1winner();
                // Resetting secondMarkTurn makes the next round open with the first mark again.
                secondMarkTurn = false;
            } else {
                player2winner();
                secondMarkTurn = false;
            }
        } else if (roundCount == 9) {
            winner.setVisibility(View.VISIBLE);
            draws.setVisibility(View.VISIBLE);
            secondMarkTurn = false;
        }
    }

    //CHECK WIN

  public boolean checkwin() {
    // The texts are copied once so that all sixteen line tests compare plain strings.
    String[][] btext = new String[3][3];

    for (int i = 0; i < 3; i++) {
      for (int j = 0; j < 3; j++) {
        btext[i][j] = button[i][j].getText().toString();
      }
    }

    // Each test needs the three cells to be equal and one of them to equal the mark, so empty
    // cells never form a line. The eight x lines are tried before the eight o lines, in the order
    // rows, columns, then the two diagonals.
    if (btext[0][0].equals(btext[0][1]) &&
      btext[0][1].equals(btext[0][2]) &&
      btext[0][1].equals("x")) {
      numplayer = 0;
      return true;
    }
    if (btext[1][0].equals(btext[1][1]) &&
      btext[1][1].equals(btext[1][2]) &&
      btext[1][2].equals("x")) {
      numplayer = 0;
      return true;
    }
    if (btext[2][0].equals(btext[2][1]) &&
      btext[2][1].equals(btext[2][2]) &&
      btext[2][2].equals("x")) {
      numplayer = 0;
      return true;
    }
    if (btext[0][0].equals(btext[1][0]) &&
      btext[1][0].equals(btext[2][0]) &&
      btext[2][0].equals("x")) {
      numplayer = 0;
      return true;
    }
    if (btext[0][1].equals(btext[1][1]) &&
      btext[1][1].equals(btext[2][1]) &&
      btext[2][1].equals("x")) {
      numplayer = 0;
      return true;
    }
    if (btext[0][2].equals(btext[1][2]) &&
      btext[1][2].equals(btext[2][2]) &&
      btext[2][2].equals("x")) {
      numplayer = 0;
      return true;
    }
    if (btext[0][0].equals(btext[1][1]) &&
      btext[1][1].equals(btext[2][2]) &&
      btext[2][2].equals("x")) {
      numplayer = 0;
      return true;
    }
    if (btext[0][2].equals(btext[1][1]) &&
      btext[1][1].equals(btext[2][0]) &&
      btext[2][0].equals("x")) {
      numplayer = 0;
      return true;
    }
    /*... in this word player 2 win */
    if (btext[0][0].equals(btext[0][1]) &&
      btext[0][1].equals(btext[0][2]) &&
      btext[0][1].equals("o")) {
      numplayer = 1;
      return true;
    }
    if (btext[1][0].equals(btext[1][1]) &&
      btext[1][1].equals(btext[1][2]) &&
      btext[1][2].equals("o")) {
      numplayer = 1;
      return true;
    }
    if (btext[2][0].equals(btext[2][1]) &&
      btext[2][1].equals(btext[2][2]) &&
      btext[2][2].equals("o")) {
      numplayer = 1;
      return true;
    }
    if (btext[0][0].equals(btext[1][0]) &&
      btext[1][0].equals(btext[2][0]) &&
      btext[2][0].equals("o")) {
      numplayer = 1;
      return true;
    }
    if (btext[0][1].equals(btext[1][1]) &&
      btext[1][1].equals(btext[2][1]) &&
      btext[2][1].equals("o")) {
      numplayer = 1;
      return true;
    }
    if (btext[0][2].equals(btext[1][2]) &&
      btext[1][2].equals(btext[2][2]) &&
      btext[2][2].equals("o")) {
      numplayer = 1;
      return true;
    }
    if (btext[0][0].equals(btext[1][1]) &&
      btext[1][1].equals(btext[2][2]) &&
      btext[2][2].equals("o")) {
      numplayer = 1;
      return true;
    }
    if (btext[0][2].equals(btext[1][1]) &&
      btext[1][1].equals(btext[2][0]) &&
      btext[2][0].equals("o")) {
      numplayer = 1;
      return true;
    }
    return false;
  }
    //RESET

    public void restart() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                button[i][j].setText("");
                // Resource 0 removes the background, so cleared cells show no mark image.
                button[i][j].setBackgroundResource(0);
            }
        }
    }

    //CLOSED WINER
    public void closewiner(View v) {
        // Hides the result overlay and all three result images, then starts a new round while
        // keeping the score counters.
        winner.setVisibility(View.INVISIBLE);
        player1.setVisibility(View.INVISIBLE);
        player2.setVisibility(View.INVISIBLE);
        draws.setVisibility(View.INVISIBLE);
        restart();
        roundCount = 0;
        numplayer = 0;
        secondMarkTurn = false;
    }

    //RESET ALL VARIABLE
    public void resets(View v) {
        // Clears the board, round state and scores, but leaves the winner overlay as it is.
        restart();
        roundCount = 0;
        numplayer = 0;
        player1res.setText("0");
        player2res.setText("0");
        player1count = 0;
        player2count = 0;
        secondMarkTurn = false;
    }

    public void player1winner() {
        winner.setVisibility(View.VISIBLE);
        player1.setVisibility(View.VISIBLE);
        // Both labels are refreshed from the counters, so they stay in step with them even after
        // resets has set them to "0".
        player1count++;
        player1res.setText(Integer.toString(player1count));
        player2res.setText(Integer.toString(player2count));
    }

    public void player2winner() {
        winner.setVisibility(View.VISIBLE);
        player2.setVisibility(View.VISIBLE);
        player2count++;
        player1res.setText(Integer.toString(player1count));
        player2res.setText(Integer.toString(player2count));
    }

    //CLOSE LAYOUT SETTING IN 4
    public void onBackback(View v) {
        relative1.setVisibility(View.INVISIBLE);
        relative2.setVisibility(View.VISIBLE);
        relative3.setVisibility(View.INVISIBLE);
        relative4.setVisibility(View.INVISIBLE);
    }
    // CHANGE EACH PLAYER POSITION

  public void onCloseclose(View v) {
    // Toggles the opening mark and the button image. onClick reads playerpositions on every move,
    // so a toggle during a round changes which mark the next click places.
    if (playerpositions == false) {
      playerposition.setBackgroundResource(R.drawable.oplayer1);
      playerpositions = true;
    } else {
      playerposition.setBackgroundResource(R.drawable.xplayer1);
      playerpositions = false;

    }

  }

  private void hideNavigationBar() {
    // The immersive sticky flags hide the status and navigation bars; a swipe shows them briefly
    // and they hide again. This is applied only once, from onCreate.
    getWindow().getDecorView().setSystemUiVisibility(
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_FULLSCREEN
        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    );
  }

}
