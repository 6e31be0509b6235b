/*
 * Plays a five-over match at the first venue through the real canvas, checking what strokes score,
 * which stroke each swipe picks, and the lost and drawn endings. Phone.inReach holds each stroke
 * until the delivery is in reach of the bat. awaitBalls waits on the ball count, because
 * deliveries move on their own timing after the input is handed over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A 5-over match at the first venue: strokes, swipes and how it ends. */
public class MatchTest {
    private Phone phone;
    private GameScreen match;

    @Before
    public void startMatch() throws Exception {
        phone = new Phone();
        match = phone.startMatch(70, 100, 73);
    }

    @After
    public void leave() throws Exception {
        phone.quit();
    }

    private int score() throws Exception {
        return (Integer) Phone.read(match, "score");
    }

    /**
     * Waits for at least that many balls, not exactly, so a delivery that is already finished does
     * not stall the wait.
     */
    private void awaitBalls(int balls) throws Exception {
        Phone.await(balls + " balls", () -> phone.balls() >= balls);
    }

    @Test
    public void timedStrokesScore() throws Exception {
        phone.inReach(() -> phone.key(53));
        awaitBalls(1);
        // One timed key 53 must score a boundary on the first ball.
        assertTrue("a drive goes for 4 or 6, scored " + score(), score() == 4 || score() == 6);
        int before = score();
        phone.inReach(() -> phone.key(50));
        awaitBalls(2);
        assertEquals("a defensive stroke takes a single", before + 1, score());
        assertEquals(0, Phone.read(match, "wicketsLost"));
    }

    @Test
    public void swipesMapToStrokeKeys() throws Exception {
        int[][] swipes = {
            {120, 200, 53}, {60, 200, 52}, {180, 200, 54}, {60, 140, 49}, {120, 140, 50},
            {180, 140, 51}, {60, 260, 55}, {120, 260, 56}, {180, 260, 57}};
        for (int[] swipe : swipes) {
            phone.inReach(() -> phone.swipe(120, 200, swipe[0], swipe[1]));
            // Every swipe starts at (120, 200), and its end cell picks a key code; strokeIndex is
            // that code minus 48, so a swipe to (60, 140) expects key 49 and index 1.
            assertEquals("swipe to " + swipe[0] + "," + swipe[1], swipe[2] - 48, Phone.read(match, "strokeIndex"));
            // Lets the current ball finish before the next swipe, so each swipe meets its own
            // delivery.
            awaitBalls(phone.balls() + 1);
        }
    }

    @Test
    public void unplayedStraightBallsBowlTheSideOut() throws Exception {
        // With no stroke played, each straight delivery takes a wicket until five are down and the
        // match reaches state 5.
        Phone.await("lost", () -> match.getState() == 5);
        assertEquals(5, Phone.read(match, "wicketsLost"));
        phone.tap(120, 300);
        assertEquals(2, phone.screen());
    }

    @Test
    public void oneShortOfTheTargetAfterTheLastBallIsADraw() throws Exception {
        for (int ball = 1; ball <= 30; ball++) {
            // The popup after the second over is closed here with a tap at (120, 160); the other
            // popups are closed inside inReach with key 48.
            if (ball == 13) {
                Phone.await("the end-of-over popup", () -> (Boolean) Phone.read(match, "showingSummary"));
                phone.tap(120, 160);
                assertFalse((Boolean) Phone.read(match, "showingSummary"));
            }
            if (ball == 30) {
                // Before the last ball the target is set two above the score, so the last single
                // leaves the side one short: 29 runs and a target of 31 end on 30, which the match
                // ends as a draw (state 6).
                Phone.write(match, "target", score() + 2);
            }
            phone.inReach(() -> phone.key(50));
            awaitBalls(ball);
            // Each defensive stroke scores exactly one, so after n balls the score is n.
            assertEquals(ball, score());
        }
        Phone.await("drawn", () -> match.getState() == 6);
        phone.key(-6);
        assertEquals(2, phone.screen());
    }
}
