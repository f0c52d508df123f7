package com.norvevik.happygame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ServerTest;
import com.norvevik.happygame.baselib.app.WebSocketSession;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailActivity;
import com.norvevik.happygame.ui.guess.guesscenter.GuessFunDetailFragment;
import com.norvevik.happygame.ui.websocketsample.WebSocketPresenterImpl;
import com.norvevik.happygame.ui.websocketsample.WebSocketSampleActivity;
import com.norvevik.happygame.ui.websocketsample.WebSocketSampleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** The websocket: the bet page's live odds (STOMP pushes of the stand-in server) and the websocket sample. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketTest extends ServerTest {
    /**
     * Every odds assertion looks for this label followed by the odds, so changing the label's text
     * breaks all of them.
     */
    private static final String ODDS = "最高赔率：";

    /** Another punter's bet, placed with the server as the bet slip places it. */
    private static void bet(int competitionId, int coins) throws IOException {
        // The bet goes straight to the server over HTTP, not through the page, so any odds change
        // has to reach the page as a push.
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "app/bet/save?competitionId=" + competitionId
                + "&betType=0&guessMoney=" + coins + "&betTrace=test&loginToken=token-1001&deviceToken=d").openConnection();
        post.setRequestMethod("POST");
        try (InputStream in = post.getInputStream()) {
            String answer = new String(in.readAllBytes(), "UTF-8");
            // A refused bet fails here, with the server's answer as the message, instead of later
            // as odds that never move.
            assertTrue(answer, answer.contains("\"code\":200"));
        }
    }

    /** The bet page of the match as the guess centre opens it, scrolled to the guess, with its odds shown. */
    private static FragmentActivity openBetPage(int bMatchId, int guess, String firstOdds) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuessDetailActivity.class);
        intent.putExtra("GUESSDETAILBMATCHID", bMatchId);
        intent.putExtra("MATCHSTATUS", 0);
        // This is a static field, so the value stays set for later tests in the same run.
        GuessDetailActivity.EXTRA_GAME_CODE = "lol";
        FragmentActivity page = (FragmentActivity) AppRunner.launch(intent);
        // Scrolling is only useful once the presenter exists and has loaded its groups, because
        // before that the list has no rows.
        assertTrue(AppRunner.idleUntil(() -> oddsPresenter(page) != null && !oddsPresenter(page).getCompetitionGroups().isEmpty()));
        ((RecyclerView) oddsPresenter(page).getParentFragment().getView().findViewById(R.id.recycler_view)).scrollToPosition(guess);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains(ODDS + firstOdds)));
        return page;
    }

    /** The bet page's odds presenter; null before the page is there. */
    private static GuessFunDetailFragment oddsPresenter(FragmentActivity page) {
        // The presenter sits three levels down: the activity's fragments, their child page
        // fragments, and then a child fragment tagged with the presenter's class name.
        for (Fragment detail : page.getSupportFragmentManager().getFragments()) {
            for (Fragment pageFragment : detail.getChildFragmentManager().getFragments()) {
                Fragment presenter = pageFragment.getChildFragmentManager().findFragmentByTag(GuessFunDetailFragment.class.getName());
                if (presenter != null) return (GuessFunDetailFragment) presenter;
            }
        }
        // Callers poll this until it is non-null, so null here just means "not yet".
        return null;
    }

    /** Waits until the session is open and has had time to subscribe. */
    private static void awaitOpen(WebSocketSession<?> session) {
        // OPEN alone does not mean the session has subscribed. The two settles give the
        // subscription time to take effect, so a bet placed right after is not missed.
        assertTrue(AppRunner.idleUntil(() -> session.state == WebSocketSession.State.OPEN));
        AppRunner.settle();
        AppRunner.settle();
    }

    @Test
    public void oddsMovedByABetArePushedToTheOpenBetPage() throws Exception {
        FragmentActivity page = openBetPage(501, 0, "1.85");
        awaitOpen(oddsPresenter(page));
        // Competition 9101 is the bet whose odds change here. The next test stays off it, so the
        // two tests can run in any order against the same server.
        bet(9101, 500);
        // 1000 coins of book at 1.85 / 2.10, and 500 on EDG: EDG shortens, RNG lengthens
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains(ODDS + "1.43")));
        List<String> texts = AppRunner.texts(page);
        assertTrue(texts.toString(), texts.contains(ODDS + "3.15"));
    }

    @Test
    public void loadClosesTheSessionAndRefreshReconnectsIt() throws Exception {
        // the first-blood guess: the other test bets on the winner
        FragmentActivity page = openBetPage(501, 1, "1.90");
        GuessFunDetailFragment presenter = oddsPresenter(page);
        awaitOpen(presenter);
        // load() closes the session. The odds must then stay put even though the server takes a
        // bet.
        presenter.load();
        assertTrue(AppRunner.idleUntil(() -> presenter.state == WebSocketSession.State.CLOSED));
        bet(9103, 100);
        AppRunner.settle();
        // The unchanged 1.90 shows that nothing was pushed while the session was closed.
        assertTrue(AppRunner.texts(page).contains(ODDS + "1.90"));
        // refresh() opens a new session, which has to subscribe again before the next bet counts.
        presenter.refresh();
        awaitOpen(presenter);
        // The new odds account for both bets, so the server kept the bet placed while the session
        // was closed.
        bet(9104, 200);
        // 100 on EDG (not pushed while closed) and 200 on RNG over a 1000-coin even book: both options pushed
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains(ODDS + "2.06")));
        assertTrue(AppRunner.texts(page).contains(ODDS + "1.76"));
    }

    /** A tap, after which the looper runs (ButterKnife takes no second click before it has). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSampleShowsTheServersTextAndItsReconnectButtonTellsTheState() throws Exception {
        Activity sample = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), WebSocketSampleActivity.class));
        WebSocketSampleFragment screen = (WebSocketSampleFragment) ((FragmentActivity) sample).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_web_socket_sample);
        WebSocketSession<?> session = (WebSocketSession<?>) screen.getChildFragmentManager()
                .findFragmentByTag(WebSocketPresenterImpl.class.getName());
        // The reconnect button only reports the state in a toast, and before start the state is
        // "not connected".
        tap(sample, R.id.reconnect_btn);
        assertEquals("SocketState = not connected", ShadowToast.getTextOfLatestToast());
        tap(sample, R.id.start_btn);
        TextView text = sample.findViewById(R.id.tv_websocket_text);
        // The greeting names the client, which is what lets the restart check below tell the two
        // connections apart.
        assertTrue(AppRunner.idleUntil(() -> text.getText().toString().startsWith("connected to the stand-in server, client ")));
        tap(sample, R.id.reconnect_btn);
        assertEquals("SocketState = open", ShadowToast.getTextOfLatestToast());
        tap(sample, R.id.close_btn);
        assertTrue(AppRunner.idleUntil(() -> session.state == WebSocketSession.State.CLOSED));
        tap(sample, R.id.reconnect_btn);
        assertEquals("SocketState = closed", ShadowToast.getTextOfLatestToast());
        // started again, it opens a new connection: the server greets another client
        String first = text.getText().toString();
        tap(sample, R.id.start_btn);
        assertTrue(AppRunner.idleUntil(() -> !text.getText().toString().equals(first)));
        tap(sample, R.id.reconnect_btn);
        assertEquals("SocketState = open", ShadowToast.getTextOfLatestToast());
    }
}
