/*
 * Runs one chase-the-target cricket match, driven by its owning canvas: runFrame is called each
 * tick, handleKey on key presses and paint to draw the phase held in state. initGame picks the
 * target, places and loads every sprite, and starts a loader thread that later hands in the
 * batsman stroke sprites. Each delivery starts in runFrame, which moves the ball up the pitch on
 * one of ten paths. A number key that connects switches runFrame to a shot path picked by
 * strokeIndex and shotType; otherwise the ball is checked against the wicket each frame. When a
 * shot path ends, addRuns credits runs or a wicket, and nextBall advances the over, decides win,
 * draw or loss, and resets everything for the next ball. Shared flags such as strokePlayed,
 * batHit, deliveryActive, bowledOut, showingSummary and the static inputLocked decide which of
 * these steps run on a given frame.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.Sprite;

/**
 * Match screen for a chase. state selects the phase: 3 is play, 4 won, 5 lost, 6 drawn, and -1 is
 * inactive. One instance is owned by a MainCanvas, which calls paint, handleKey and runFrame.
 */
public final class GameScreen implements CommandListener
{
	/**
	 * The owning canvas supplies the background, the pause and leave-game images, the yesPressed
	 * flag, screen switching, the unlock counters and the display that shows the details form.
	 */
	private MainCanvas game;
	/**
	 * Starts at -1, so paint draws nothing and handleKey ignores keys until the owner calls
	 * setState. After that, nextBall and handleKey move it between phases.
	 */
	private byte state = -1;
	/**
	 * Public so the owner can set it before initGame. In initGame, 5, 10 and 15 each pick a target
	 * base and any other value leaves the target at 0. A value of 8 also switches on the
	 * details-form branch in nextBall and the input-unlock branch of the popup timer.
	 */
	public int totalOvers = -1;
	/**
	 * Runs scored so far. Only addRuns raises it, and nextBall compares it with target after every
	 * delivery.
	 */
	private int score;
	private int completedOvers;
	private int wicketsLost;
	/**
	 * Set once per match in initGame as a base plus 0 to 9, using randomWithBase.
	 */
	private int target;
	/**
	 * Indexed by strokeIndex, 0 to 9. It stays null until setStrokeSprites hands in an array, so
	 * every use checks it for null first.
	 */
	private Sprite[] strokeSprites;
	private Image scoresImage;
	private Sprite scoresSprite;
	private Image bowlerImage;
	private Sprite bowlerSprite;
	private Image ballImage;
	private Sprite ballSprite;
	private Image player1Image;
	private Sprite player1Sprite;
	private Image player2Image;
	private Sprite player2Sprite;
	private Image player3Image;
	private Sprite player3Sprite;
	private Image player4Image;
	private Sprite player4Sprite;
	/**
	 * Assigned from outside this class. initGame builds wicketSprite, cut into three equal frames,
	 * only when this is non-null.
	 */
	public Image wicketImage;
	private Sprite wicketSprite;
	private Image gameWinImage;
	private Image lostImage;
	private Image drawImage;
	private Image popupImage;
	private Image scoreboardImage;
	private Image umpireImage;
	private Sprite umpireSprite;
	/**
	 * Frame width and height for each of the ten stroke slots. initGame fills them, and other
	 * classes read them through getStrokeWidths and getStrokeHeights.
	 */
	private int[] strokeWidths;
	private int[] strokeHeights;
	private int scoresX;
	private int scoresY;
	/**
	 * Counts frames of the shot paths. Its parity and divisibility by 3 pick each step, and
	 * multiples of 50 and 60 pick umpire frames. Only initGame resets it, so the step pattern
	 * carries on from one shot into the next.
	 */
	private int frameTick;
	private int bowlerX;
	private int bowlerY;
	private int ballX;
	private int ballY;
	private int player1X;
	private int player1Y;
	private int player2X;
	private int player2Y;
	private int player3X;
	private int player3Y;
	private int player4X;
	private int player4Y;
	private int wicketX;
	private int wicketY;
	private int umpireX;
	private int umpireY;
	/**
	 * Set by the first number key of a delivery and cleared by nextBall, so only one stroke can be
	 * played per ball.
	 */
	private boolean strokePlayed;
	/**
	 * Set to true in initGame and not cleared anywhere in this class, so each delivery path ends
	 * on the ball's height alone.
	 */
	private boolean ballRolling;
	/**
	 * Set while a shot is in its final band or after the ball hits the wicket. While it is true,
	 * runFrame calls updateScoreboard on every frame.
	 */
	private boolean ballAnimating;
	/**
	 * Frame counters for the batsman, bowler, wicket and ball animations. nextBall clears the
	 * first three, while ballTick keeps counting across deliveries.
	 */
	private int batsmanTick;
	private int bowlerTick;
	private int wicketTick;
	private int ballTick;
	/**
	 * Rolled as 0 to 9 at the start of each delivery. It picks one of the upward ball paths in
	 * runFrame.
	 */
	private int deliveryType;
	/**
	 * Rolled as 0 to 3 on each stroke. Together with strokeIndex it picks the shot path in
	 * runFrame, the runs in addRuns and the score-sprite frame.
	 */
	private int shotType;
	/**
	 * 0 means no stroke has been played, which runs the idle batsman animation. 1 to 9 comes from
	 * the number key pressed, and checkWicketHit forces it back to 0 on a wicket.
	 */
	private int strokeIndex;
	/**
	 * True while the ball travels up the pitch. A bat hit clears it, so the delivery path stops
	 * moving the ball and the shot path takes over.
	 */
	private boolean deliveryActive;
	/**
	 * Set by handleKey when a stroke connects and cleared by nextBall. While it is set and the
	 * batsman is not bowled, runFrame runs a shot path instead of the wicket check.
	 */
	private boolean batHit;
	/**
	 * Tells the next runFrame to start a fresh delivery. initGame and nextBall set it, and
	 * runFrame clears it as the delivery begins.
	 */
	private boolean awaitingDelivery;
	private Random random;
	/**
	 * Balls bowled in the current over, from 0 to 5. The sixth ball rolls it back to 0 and raises
	 * completedOvers.
	 */
	private int ballsInOver;
	/**
	 * Figures shown on the between-overs popup. initGame and nextBall recompute them from score,
	 * wicketsLost and the over counters.
	 */
	private int runsNeeded;
	private int wicketsRemaining;
	private int ballsRemaining;
	/**
	 * Set when an over completes. While it is true, runFrame skips all match logic, paint draws
	 * the popup over the field, and the next key press only dismisses it.
	 */
	private boolean showingSummary;
	/**
	 * Set when the ball hits the wicket. Until nextBall clears it, handleKey cannot register a hit
	 * and runFrame skips the shot path.
	 */
	private boolean bowledOut = false;
	/**
	 * Static, so code outside this instance can also block handleKey. Inside this class, initGame,
	 * addRuns, nextBall and runFrame set or clear it.
	 */
	public static boolean inputLocked = false;
	/**
	 * Armed at the start of each delivery and disarmed by the first wicket hit. A ball that
	 * overlaps the wicket for several frames therefore costs only one wicket.
	 */
	private boolean wicketPending = false;
	/**
	 * True while the details form is on the display. runFrame makes no match changes during that
	 * time.
	 */
	private boolean formShowing = false;
	/**
	 * runFrame adds one to popupTicks per play frame and rolls it into popupSeconds every 100
	 * frames. These counters are never reset in this class, so the threshold test on popupSeconds
	 * fires only once per instance.
	 */
	private int popupSeconds = 0;
	private int popupTicks = 0;
	/**
	 * The form and its fields are built by nextBall the first time its condition holds, and
	 * commandAction reads the fields back.
	 */
	private Form detailsForm;
	private TextField emailField;
	private TextField nameField;
	private TextField ageField;
	private TextField mobileField;
	private Command submitCommand;
	private Command cancelCommand;
	/**
	 * Ensures the details form is shown at most once per GameScreen instance, even if its score
	 * condition holds on later balls.
	 */
	private boolean formShown = false;
	/**
	 * Set when the form is submitted. runFrame stays paused until handleKey sees the next key and
	 * clears it.
	 */
	private boolean formDone = false;

	public GameScreen(MainCanvas canvas)
	{
		// Only the canvas is stored here. Sprites and images are created in initGame, which must
		// run before paint or runFrame use them.
		game = canvas;
	}

	/**
	 * Draws the current phase on a 240x320 canvas.
	 */
	public final void paint(Graphics g)
	{
		// Each case redraws the whole screen for its phase. States outside 3 to 6, including -1,
		// draw nothing.
		switch (state)
		{
			// The result screens share one layout: the canvas background, a picture centred at
			// (120, 180), two or three lines of yellow text at the top and a leave-game button
			// anchored to the bottom centre.
			case 6:
				game.drawBackground(g);
				g.drawImage(drawImage, 120, 180, Graphics.HCENTER | Graphics.VCENTER);
				g.setColor(0xFFFF00);
				g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
				g.drawString("Oops! This is what happens", 120, 20, Graphics.TOP | Graphics.HCENTER);
				g.drawString("in case of a draw", 120, 40, Graphics.TOP | Graphics.HCENTER);
				// yesPressed switches the leave button between its two images. The same flag
				// switches the pause button on the play screen.
				if (game.yesPressed)
				{
					g.drawImage(game.leaveGameImage2, 120, 320, Graphics.BOTTOM | Graphics.HCENTER);
				}
				else
				{
					g.drawImage(game.leaveGameImage1, 120, 320, Graphics.BOTTOM | Graphics.HCENTER);
				}
				break;
			case 3:
				// The theme image is optional. Without it, the scoreboard and sprites are drawn
				// onto whatever the canvas already holds.
				if (game.themeImage != null)
				{
					g.drawImage(game.themeImage, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
				}
				g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				if (scoreboardImage != null)
				{
					// Anchored by its top-right corner at x 242, so its right edge lines up with
					// the right side of the 240-pixel-wide screen. The three text lines below are
					// right-aligned to sit on it.
					g.drawImage(scoreboardImage, 242, -1, Graphics.TOP | Graphics.RIGHT);
				}
				g.setColor(0x000000);
				g.drawString("Score: " + score + "/" + wicketsLost, 223, 5, Graphics.TOP | Graphics.RIGHT);
				// Shows balls as completed overs dot balls in the over. For example, 15 balls into
				// a 5-over match draws "Over: 2.3/5.0".
				g.drawString("Over: " + completedOvers + "." + ballsInOver + "/" + totalOvers + ".0", 235, 20, Graphics.TOP | Graphics.RIGHT);
				g.drawString("Target: " + target, 221, 35, Graphics.TOP | Graphics.RIGHT);
				// Drawing order sets the overlap. The ball goes first, then the wicket, batsman,
				// bowler, umpire, the four fielders and the score sprite, so each later sprite
				// covers earlier ones where they meet.
				ballSprite.paint(g);
				if (wicketSprite != null)
				{
					wicketSprite.paint(g);
				}
				if (strokeSprites != null)
				{
					// strokeIndex stays in 0..9 here, because handleKey only stores key values
					// KEY_NUM1..KEY_NUM9 minus KEY_NUM0.
					strokeSprites[strokeIndex].paint(g);
				}
				if (bowlerSprite != null)
				{
					bowlerSprite.paint(g);
				}
				if (umpireSprite != null)
				{
					umpireSprite.paint(g);
				}
				if (player1Sprite != null)
				{
					player1Sprite.paint(g);
				}
				if (player2Sprite != null)
				{
					player2Sprite.paint(g);
				}
				if (player3Sprite != null)
				{
					player3Sprite.paint(g);
				}
				if (player4Sprite != null)
				{
					player4Sprite.paint(g);
				}
				if (scoresSprite != null)
				{
					scoresSprite.paint(g);
				}
				g.setColor(0xFFFFFF);
				if (game.yesPressed)
				{
					// The pause button goes at the top-left corner in white-background context,
					// choosing its image by yesPressed like the leave button.
					g.drawImage(game.pauseImage2, 10, 10, Graphics.TOP | Graphics.LEFT);
				}
				else
				{
					g.drawImage(game.pauseImage1, 10, 10, Graphics.TOP | Graphics.LEFT);
				}
				// The between-overs popup is drawn last so it covers the whole field while it is
				// up.
				if (showingSummary)
				{
					// Centres the popup on the 240x320 screen; for example, a 200x150 image lands
					// at (20, 85). A black rectangle, inset 7 pixels from the left and 5 from the
					// top and 13 pixels smaller each way, is filled first behind it.
					int x = (240 - popupImage.getWidth()) / 2;
					int y = (320 - popupImage.getHeight()) / 2;
					g.setColor(0x000000);
					g.fillRect(x + 7, y + 5, popupImage.getWidth() - 13, popupImage.getHeight() - 13);
					g.drawImage(popupImage, x, y, Graphics.TOP | Graphics.LEFT);
					g.setColor(0xFFFFFF);
					g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					// Example: after 2 of 5 overs with 40 of a 75 target scored and 1 wicket lost,
					// the lines read 35 runs in 18 balls with 4 wickets.
					g.drawString("You need " + runsNeeded + " runs", 120, 118, Graphics.TOP | Graphics.HCENTER);
					g.drawString("in " + ballsRemaining + " balls", 120, 138, Graphics.TOP | Graphics.HCENTER);
					// Only exactly one wicket takes the singular word; zero and two or more use
					// the plural.
					if (wicketsRemaining == 1)
					{
						g.drawString("with " + wicketsRemaining + " wicket", 120, 158, Graphics.TOP | Graphics.HCENTER);
					}
					else
					{
						g.drawString("with " + wicketsRemaining + " wickets", 120, 158, Graphics.TOP | Graphics.HCENTER);
					}
					g.drawString(" in hand", 120, 178, Graphics.TOP | Graphics.HCENTER);
				}
				break;
			case 4:
				game.drawBackground(g);
				g.drawImage(gameWinImage, 120, 180, Graphics.HCENTER | Graphics.VCENTER);
				g.setColor(0xFFFF00);
				g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
				g.drawString("Congratulations !!", 120, 20, Graphics.TOP | Graphics.HCENTER);
				g.drawString("Superb Chase", 120, 40, Graphics.TOP | Graphics.HCENTER);
				g.drawString("You won this match !!", 120, 60, Graphics.TOP | Graphics.HCENTER);
				if (game.yesPressed)
				{
					g.drawImage(game.leaveGameImage2, 120, 320, Graphics.BOTTOM | Graphics.HCENTER);
				}
				else
				{
					g.drawImage(game.leaveGameImage1, 120, 320, Graphics.BOTTOM | Graphics.HCENTER);
				}
				break;
			case 5:
				game.drawBackground(g);
				g.drawImage(lostImage, 120, 180, Graphics.HCENTER | Graphics.VCENTER);
				// Both message lines come from one string split at "|", giving parts[0] and
				// parts[1].
				String[] parts = TextLoader.split("Oops, Bad Luck!!!|You lost this match", "|");
				g.setColor(0xFFFF00);
				g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE));
				g.drawString(parts[0], 120, 30, Graphics.TOP | Graphics.HCENTER);
				g.drawString(parts[1], 120, 60, Graphics.TOP | Graphics.HCENTER);
				if (game.yesPressed)
				{
					g.drawImage(game.leaveGameImage2, 120, 320, Graphics.BOTTOM | Graphics.HCENTER);
				}
				else
				{
					g.drawImage(game.leaveGameImage1, 120, 320, Graphics.BOTTOM | Graphics.HCENTER);
				}
				break;
		}
	}

	/**
	 * Resets the match, rolls the target, loads every image and builds the sprites at their home
	 * positions. It keeps handleKey locked out for its whole run.
	 */
	public final void initGame()
	{
		// Keys are ignored while images load. The last statement of the method lifts the lock
		// again.
		inputLocked = true;
		// Slot 0, the stance used while no stroke is chosen, is 100x116. Slots 1 to 9 are each
		// 98x120.
		strokeWidths = new int[10];
		strokeHeights = new int[10];
		frameTick = 0;
		strokeWidths[0] = 100;
		strokeHeights[0] = 116;
		strokeWidths[1] = 98;
		strokeHeights[1] = 120;
		strokeWidths[2] = 98;
		strokeHeights[2] = 120;
		strokeWidths[3] = 98;
		strokeHeights[3] = 120;
		strokeWidths[4] = 98;
		strokeHeights[4] = 120;
		strokeWidths[5] = 98;
		strokeHeights[5] = 120;
		strokeWidths[6] = 98;
		strokeHeights[6] = 120;
		strokeWidths[7] = 98;
		strokeHeights[7] = 120;
		strokeWidths[8] = 98;
		strokeHeights[8] = 120;
		strokeWidths[9] = 98;
		strokeHeights[9] = 120;
		// Home positions. nextBall puts the ball, bowler and fielders back at these after every
		// delivery.
		bowlerX = 92;
		bowlerY = 236;
		ballX = 116;
		ballY = 246;
		wicketX = 106;
		wicketY = 144;
		player1X = 40;
		player1Y = 141;
		player2X = 20;
		player2Y = 200;
		player3X = 150;
		player3Y = 141;
		player4X = 160;
		player4Y = 206;
		umpireX = 120;
		umpireY = 236;
		scoresX = 100;
		scoresY = 80;
		// Clear the match counters so a replayed match starts from zero.
		bowledOut = false;
		score = 0;
		completedOvers = 0;
		ballsInOver = 0;
		wicketsLost = 0;
		// A new generator per match drives the target, the delivery type and the shot type.
		random = new Random();
		// The target is a base plus 0 to 9; for example, 10 overs gives 120 to 129. Other over
		// counts fall to the default and leave it at 0.
		switch (totalOvers)
		{
			case 5:
				target = randomWithBase(70);
				break;
			case 10:
				target = randomWithBase(120);
				break;
			case 15:
				target = randomWithBase(130);
				break;
			default:
				target = 0;
				break;
		}
		// For a fresh match this equals the value recomputed at the end of initGame, (totalOvers -
		// 0) * 6 + 0.
		ballsRemaining = totalOvers * 6;
		batsmanTick = 0;
		bowlerTick = 0;
		ballTick = 0;
		wicketTick = 0;
		deliveryType = 0;
		strokeIndex = 0;
		ballAnimating = false;
		strokePlayed = false;
		awaitingDelivery = true;
		ballRolling = true;
		deliveryActive = false;
		// Starts the loader thread with the current wicket count of 0. It runs alongside the rest
		// of initGame, and until strokeSprites is set, paint, handleKey and runFrame skip the
		// batsman.
		startSpriteLoader(wicketsLost);
		bowlerImage = MainCanvas.loadImage("bowler");
		// Each sheet is one row cut into equal frames: 9 for the bowler, 5 for the score and
		// umpire sheets, and 7 for each fielder. For example, a 450-pixel bowler strip gives
		// 50-pixel frames.
		bowlerSprite = new Sprite(bowlerImage, bowlerImage.getWidth() / 9, bowlerImage.getHeight());
		bowlerSprite.setFrame(1);
		bowlerSprite.setPosition(bowlerX, bowlerY);
		scoresImage = MainCanvas.loadImage("scores");
		scoresSprite = new Sprite(scoresImage, scoresImage.getWidth() / 5, scoresImage.getHeight());
		scoresSprite.setPosition(scoresX, scoresY);
		// The score sprite stays hidden until updateScoreboard shows it during a shot or after a
		// wicket.
		scoresSprite.setVisible(false);
		umpireImage = MainCanvas.loadImage("umpire");
		umpireSprite = new Sprite(umpireImage, umpireImage.getWidth() / 5, umpireImage.getHeight());
		umpireSprite.setPosition(umpireX, umpireY);
		umpireSprite.setFrame(0);
		player1Image = MainCanvas.loadImage("player1");
		player1Sprite = new Sprite(player1Image, player1Image.getWidth() / 7, player1Image.getHeight());
		player1Sprite.setPosition(player1X, player1Y);
		player2Image = MainCanvas.loadImage("player2");
		player2Sprite = new Sprite(player2Image, player2Image.getWidth() / 7, player2Image.getHeight());
		player2Sprite.setPosition(player2X, player2Y);
		player3Image = MainCanvas.loadImage("player3");
		player3Sprite = new Sprite(player3Image, player3Image.getWidth() / 7, player3Image.getHeight());
		player3Sprite.setPosition(player3X, player3Y);
		player4Image = MainCanvas.loadImage("player4");
		player4Sprite = new Sprite(player4Image, player4Image.getWidth() / 7, player4Image.getHeight());
		player4Sprite.setPosition(player4X, player4Y);
		ballImage = MainCanvas.loadImage("redball");
		// The ball sheet is cut into fixed 16x16 cells, not a count of frames.
		ballSprite = new Sprite(ballImage, 16, 16);
		// Frame 5 is the frame updateBallFrame uses above y 230, so the ball looks the same at
		// rest as when it is first bowled.
		ballSprite.setFrame(5);
		ballSprite.setPosition(ballX, ballY);
		// When no wicket image was supplied, wicketSprite stays null, and paint checks for that.
		if (wicketImage != null)
		{
			wicketSprite = new Sprite(wicketImage, wicketImage.getWidth() / 3, wicketImage.getHeight());
			wicketSprite.setPosition(wicketX, wicketY);
		}
		popupImage = MainCanvas.loadImage("popup");
		gameWinImage = MainCanvas.loadImage("gamewin");
		lostImage = MainCanvas.loadImage("lost");
		drawImage = MainCanvas.loadImage("draw");
		scoreboardImage = MainCanvas.loadImage("scoreboard");
		// Seed the popup figures. For example, a fresh 5-over match gives 30 balls, 5 wickets and
		// runs equal to the target.
		runsNeeded = target - score;
		wicketsRemaining = 5 - wicketsLost;
		ballsRemaining = (totalOvers - completedOvers) * 6 + ballsInOver;
		inputLocked = false;
	}

	/**
	 * Each call starts a new thread. It is called at match start, after every delivery and
	 * whenever addRuns takes a wicket, each time with the current wicket count.
	 */
	private void startSpriteLoader(int wickets)
	{
		new Thread(new SpriteLoader(this, wickets)).start();
	}

	/**
	 * Entry point for key presses. It drops keys while inputLocked is set, routes the rest by
	 * state, and asks the canvas to refresh on every path past the lock.
	 */
	public final void handleKey(int keyCode)
	{
		if (inputLocked)
		{
			return;
		}
		game.getGameAction(keyCode);
		switch (state)
		{
			case 3:
				// Any key clears formDone, so runFrame resumes once the details form has closed
				// and the player presses something.
				if (formDone)
				{
					formDone = false;
				}
				// Key code -6 leaves the match in progress. It clears the canvas selection,
				// switches the canvas to screen 15, marks this screen inactive and restarts the
				// looped music.
				if (keyCode == -6)
				{
					game.selectedIndex = -1;
					game.setScreenState((byte) 15);
					state = -1;
					SoundManager.getInstance().stopSound();
					SoundManager.getInstance().playLooped();
				}
				else if (keyCode >= Canvas.KEY_NUM1 && keyCode <= Canvas.KEY_NUM9 && !strokePlayed && !showingSummary)
				{
					batsmanTick = 0;
					// MIDP number-key codes are the character codes of '0' to '9', so KEY_NUM5
					// minus KEY_NUM0 gives strokeIndex 5.
					strokeIndex = keyCode - Canvas.KEY_NUM0;
					System.out.println("mStrokeIndex = " + strokeIndex);
					// Math.abs of Integer.MIN_VALUE stays negative, but that value is a multiple
					// of 4, so its remainder is still 0. The result is always 0 to 3.
					shotType = Math.abs(random.nextInt()) % 4;
					strokePlayed = true;
					// collidesWith with false compares bounding rectangles only. The extra test
					// needs the ball's top to sit 30 to 60 pixels below the stroke sprite's top; a
					// sprite at y 130 accepts a ball at y 160 to 190. A bowled ball cannot be hit.
					if (strokeSprites != null && strokeSprites[strokeIndex].collidesWith(ballSprite, false) && ballSprite.getY() >= strokeSprites[strokeIndex].getY() + 30 && ballSprite.getY() <= strokeSprites[strokeIndex].getY() + 60 && !bowledOut)
					{
						// A hit stops the delivery path, and runFrame runs the shot path for this
						// strokeIndex and shotType from the next frame.
						batHit = true;
						deliveryActive = false;
						SoundManager.getInstance().playSound(3);
					}
				}
				// With the summary up, a key only dismisses it. The stroke branch above is guarded
				// by !showingSummary, so the same key never also plays a stroke.
				if (showingSummary)
				{
					showingSummary = false;
					game.refresh();
					return;
				}
				break;
			case 4:
			case 5:
			case 6:
				// On the win, loss and draw screens, -6 deactivates this screen and switches the
				// canvas to screen 2; other keys only trigger a refresh.
				if (keyCode == -6)
				{
					state = -1;
					game.setScreenState((byte) 2);
				}
				break;
		}
		game.refresh();
	}

	/**
	 * Called by the owner once per tick. It runs the popup timer, then, unless paused, starts or
	 * moves the delivery, runs either the shot path or the wicket check, animates the batsman and
	 * score sprite, and asks for a repaint.
	 */
	public final void runFrame()
	{
		if (state == 3)
		{
			// After 100 frames, popupSeconds rises by one. The == 50 test fires once, after 5000
			// play frames: in 8-over matches it clears inputLocked, and otherwise it hides the
			// summary popup.
			popupTicks++;
			if (totalOvers == 8)
			{
				if (popupTicks >= 100)
				{
					popupTicks = 0;
					popupSeconds++;
					if (popupSeconds == 50)
					{
						inputLocked = false;
					}
				}
			}
			else if (popupTicks >= 100)
			{
				popupTicks = 0;
				popupSeconds++;
				if (popupSeconds == 50)
				{
					showingSummary = false;
				}
			}
		}
		// While the form is up, the summary shows or formDone waits for a key, no match state
		// changes and no repaint is requested here.
		if (!formShowing && !showingSummary && !formDone)
		{
			switch (state)
			{
				case 3:
					try
					{
						// A 1 ms sleep and a yield give other threads, such as the sprite loader,
						// a turn. Interruptions are ignored.
						Thread.sleep(1L);
						Thread.yield();
					}
					catch (Exception e)
					{
					}
					// Starts a delivery. It arms the once-per-ball wicket count and rolls
					// deliveryType. The remainder is taken before Math.abs, so a negative draw
					// such as -13 also maps into 0 to 9, here 3.
					if (awaitingDelivery)
					{
						wicketPending = true;
						awaitingDelivery = false;
						deliveryActive = true;
						inputLocked = false;
						deliveryType = Math.abs(random.nextInt() % 10);
					}
					// Each case lifts the ball from its start at y 246 through height bands, with
					// steps chosen by ballTick's parity and multiples of 3, then sets the ball
					// frame. Once the ball reaches y 150 or above, the delivery ends through
					// nextBall with no runs. Every case also advances the bowler animation.
					if (deliveryActive)
					{
						switch (deliveryType)
						{
							case 1:
								// Both sides of the single & are plain reads, so it gives the same
								// result as &&.
								if (ballSprite.getY() > 150 & ballRolling)
								{
									ballTick++;
									// Case 1 example: from y 246 the ball rises 2 pixels a frame
									// to 230 in eight frames, then 1 pixel a frame up to 150.
									if (ballSprite.getY() > 230)
									{
										ballSprite.move(0, -2);
									}
									else if (ballSprite.getY() > 210 && ballSprite.getY() <= 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											ballSprite.move(0, -1);
										}
									}
									else if (ballSprite.getY() > 195 && ballSprite.getY() <= 210)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											ballSprite.move(0, -2);
										}
									}
									else if (ballSprite.getY() > 170 && ballSprite.getY() <= 195)
									{
										ballSprite.move(0, -1);
									}
									else if (ballSprite.getY() > 150 && ballSprite.getY() <= 170)
									{
										ballSprite.move(0, -1);
									}
									updateBallFrame();
								}
								else
								{
									// The ball has reached the top of its path without a hit or a
									// wicket, which ends the delivery as a dot ball unless the
									// wicket check already counted a wicket.
									nextBall();
								}
								animateBowler(bowlerSprite);
								break;
							case 9:
								// Case 9 mixes 2- and 1-pixel steps lower down and, near the top,
								// stalls on even ticks. It sets its own ball frame instead of
								// calling updateBallFrame.
								if (ballSprite.getY() > 150 & ballRolling)
								{
									ballTick++;
									if (ballSprite.getY() > 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -2);
										}
										else
										{
											ballSprite.move(0, -1);
										}
									}
									else if (ballSprite.getY() > 210 && ballSprite.getY() <= 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -2);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(0, -1);
											}
											else
											{
												ballSprite.move(0, -1);
											}
										}
									}
									else if (ballSprite.getY() > 180 && ballSprite.getY() <= 210)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -2);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(0, -1);
											}
											else
											{
												ballSprite.move(0, -1);
											}
										}
									}
									else if (ballSprite.getY() > 170 && ballSprite.getY() <= 180)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											ballSprite.move(0, -1);
										}
									}
									else if (ballSprite.getY() > 150 && ballSprite.getY() <= 170)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, 0);
										}
										else
										{
											ballSprite.move(0, -1);
										}
									}
									if (ballSprite.getY() > 230)
									{
										ballSprite.setFrame(5);
									}
									else if (ballSprite.getY() > 220)
									{
										ballSprite.setFrame(4);
									}
									else if (ballSprite.getY() > 210)
									{
										ballSprite.setFrame(4);
									}
									else if (ballSprite.getY() > 195)
									{
										ballSprite.setFrame(3);
									}
									else if (ballSprite.getY() > 170)
									{
										ballSprite.setFrame(1);
									}
									else if (ballSprite.getY() > 165)
									{
										ballSprite.setFrame(0);
									}
									else if (ballSprite.getY() > 150)
									{
										ballSprite.setFrame(0);
									}
								}
								else
								{
									nextBall();
								}
								animateBowler(bowlerSprite);
								break;
							case 8:
								// Case 8 pauses on odd ticks between y 182 and 195, which slows
								// the ball just before it reaches the batsman, and uses its own
								// frame table.
								if (ballSprite.getY() > 150 & ballRolling)
								{
									ballTick++;
									if (ballSprite.getY() > 230)
									{
										ballSprite.move(0, -2);
									}
									else if (ballSprite.getY() > 210 && ballSprite.getY() <= 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -2);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(0, -1);
											}
											else
											{
												ballSprite.move(0, -1);
											}
										}
									}
									else if (ballSprite.getY() > 195 && ballSprite.getY() <= 210)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -2);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(0, -1);
											}
											else
											{
												ballSprite.move(0, -1);
											}
										}
									}
									else if (ballSprite.getY() > 182 && ballSprite.getY() <= 195)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											ballSprite.move(0, 0);
										}
									}
									else if (ballSprite.getY() > 150 && ballSprite.getY() <= 182)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											ballSprite.move(0, -1);
										}
									}
									if (ballSprite.getY() > 230)
									{
										ballSprite.setFrame(5);
									}
									else if (ballSprite.getY() > 220)
									{
										ballSprite.setFrame(4);
									}
									else if (ballSprite.getY() > 210)
									{
										ballSprite.setFrame(3);
									}
									else if (ballSprite.getY() > 195)
									{
										ballSprite.setFrame(2);
									}
									else if (ballSprite.getY() > 170)
									{
										ballSprite.setFrame(1);
									}
									else if (ballSprite.getY() > 165)
									{
										ballSprite.setFrame(0);
									}
									else if (ballSprite.getY() > 150)
									{
										ballSprite.setFrame(0);
									}
								}
								else
								{
									nextBall();
								}
								animateBowler(bowlerSprite);
								break;
							case 7:
								// Case 7 steps 2 pixels on even ticks between y 210 and 230 and 1
								// pixel elsewhere below 230.
								if (ballSprite.getY() > 150 & ballRolling)
								{
									ballTick++;
									if (ballSprite.getY() > 230)
									{
										ballSprite.move(0, -2);
									}
									else if (ballSprite.getY() > 210 && ballSprite.getY() <= 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -2);
										}
										else
										{
											ballSprite.move(0, -1);
										}
									}
									else if (ballSprite.getY() > 195 && ballSprite.getY() <= 210)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											ballSprite.move(0, -1);
										}
									}
									else if (ballSprite.getY() > 170 && ballSprite.getY() <= 195)
									{
										ballSprite.move(0, -1);
									}
									else if (ballSprite.getY() > 150 && ballSprite.getY() <= 170)
									{
										ballSprite.move(0, -1);
									}
									updateBallFrame();
								}
								else
								{
									nextBall();
								}
								animateBowler(bowlerSprite);
								break;
							case 6:
								// Case 6 alternates 1- and 2-pixel climbs low down and uses its
								// own frame table. Its first test, above 230, catches every height
								// the 240 test would.
								if (ballSprite.getY() > 150 & ballRolling)
								{
									ballTick++;
									if (ballSprite.getY() > 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											ballSprite.move(0, -2);
										}
									}
									else if (ballSprite.getY() > 210 && ballSprite.getY() <= 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											ballSprite.move(0, -1);
										}
									}
									else if (ballSprite.getY() > 195 && ballSprite.getY() <= 210)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(0, -1);
											}
											else
											{
												ballSprite.move(0, -2);
											}
										}
									}
									else if (ballSprite.getY() > 170 && ballSprite.getY() <= 195)
									{
										ballSprite.move(0, -1);
									}
									else if (ballSprite.getY() > 150 && ballSprite.getY() <= 170)
									{
										ballSprite.move(0, -1);
									}
									if (ballSprite.getY() > 230)
									{
										ballSprite.setFrame(5);
									}
									else if (ballSprite.getY() > 240)
									{
										ballSprite.setFrame(4);
									}
									else if (ballSprite.getY() > 220)
									{
										ballSprite.setFrame(3);
									}
									else if (ballSprite.getY() > 210)
									{
										ballSprite.setFrame(2);
									}
									else if (ballSprite.getY() > 205)
									{
										ballSprite.setFrame(1);
									}
									else if (ballSprite.getY() > 170)
									{
										ballSprite.setFrame(1);
									}
									else if (ballSprite.getY() > 150)
									{
										ballSprite.setFrame(0);
									}
								}
								else
								{
									nextBall();
								}
								animateBowler(bowlerSprite);
								break;
							case 2:
								// Case 2 drifts sideways. Near the bottom it steps one pixel left
								// on even ticks, and higher up it steps one pixel right on odd
								// multiples of 3.
								if (ballSprite.getY() > 150 & ballRolling)
								{
									ballTick++;
									if (ballSprite.getY() > 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(-1, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(0, -2);
											}
											else
											{
												ballSprite.move(0, -1);
											}
										}
									}
									else if (ballSprite.getY() > 210 && ballSprite.getY() <= 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -2);
										}
										else
										{
											ballSprite.move(0, -1);
										}
									}
									else if (ballSprite.getY() > 195 && ballSprite.getY() <= 210)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(1, -1);
											}
											else
											{
												ballSprite.move(0, -2);
											}
										}
									}
									else if (ballSprite.getY() > 170 && ballSprite.getY() <= 195)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(1, -2);
											}
											else
											{
												ballSprite.move(0, -1);
											}
										}
									}
									else if (ballSprite.getY() > 150 && ballSprite.getY() <= 170)
									{
										ballSprite.move(0, -1);
									}
									updateBallFrame();
								}
								else
								{
									nextBall();
								}
								animateBowler(bowlerSprite);
								break;
							case 3:
								// Case 3 drifts left in every band below 230, stepping left on odd
								// multiples of 3 and, between 170 and 195, also on even ticks not
								// divisible by 4.
								if (ballSprite.getY() > 150 & ballRolling)
								{
									ballTick++;
									if (ballSprite.getY() > 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(0, -2);
											}
											else
											{
												ballSprite.move(0, -2);
											}
										}
									}
									else if (ballSprite.getY() > 210 && ballSprite.getY() <= 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(-1, -1);
											}
											else
											{
												ballSprite.move(0, -1);
											}
										}
									}
									else if (ballSprite.getY() > 195 && ballSprite.getY() <= 210)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(-1, -1);
											}
											else
											{
												ballSprite.move(0, -2);
											}
										}
									}
									else if (ballSprite.getY() > 170 && ballSprite.getY() <= 195)
									{
										if (ballTick % 4 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 2 == 0)
											{
												ballSprite.move(-1, -1);
											}
											else
											{
												if (ballTick % 3 == 0)
												{
													ballSprite.move(-1, -1);
												}
												else
												{
													ballSprite.move(0, -1);
												}
											}
										}
									}
									else if (ballSprite.getY() > 150 && ballSprite.getY() <= 170)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(-1, -1);
											}
											else
											{
												ballSprite.move(0, -1);
											}
										}
									}
									updateBallFrame();
								}
								else
								{
									nextBall();
								}
								animateBowler(bowlerSprite);
								break;
							case 4:
								// Case 4 steps one pixel left on even ticks near the bottom, then
								// one pixel right on odd multiples of 3 between y 170 and 210.
								if (ballSprite.getY() > 150 & ballRolling)
								{
									ballTick++;
									if (ballSprite.getY() > 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(-1, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(0, -2);
											}
											else
											{
												ballSprite.move(0, -2);
											}
										}
									}
									else if (ballSprite.getY() > 210 && ballSprite.getY() <= 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											ballSprite.move(0, -1);
										}
									}
									else if (ballSprite.getY() > 195 && ballSprite.getY() <= 210)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(1, -1);
											}
											else
											{
												ballSprite.move(0, -2);
											}
										}
									}
									else if (ballSprite.getY() > 170 && ballSprite.getY() <= 195)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(1, -1);
											}
											else
											{
												ballSprite.move(0, -1);
											}
										}
									}
									else if (ballSprite.getY() > 150 && ballSprite.getY() <= 170)
									{
										ballSprite.move(0, -1);
									}
									updateBallFrame();
								}
								else
								{
									nextBall();
								}
								animateBowler(bowlerSprite);
								break;
							case 0:
								// Case 0 climbs straight up, with 2-pixel steps on odd ticks above
								// 230 and on some odd ticks between 195 and 210.
								if (ballSprite.getY() > 150 & ballRolling)
								{
									ballTick++;
									if (ballSprite.getY() > 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											ballSprite.move(0, -2);
										}
									}
									else if (ballSprite.getY() > 210 && ballSprite.getY() <= 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											ballSprite.move(0, -1);
										}
									}
									else if (ballSprite.getY() > 195 && ballSprite.getY() <= 210)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(0, -1);
											}
											else
											{
												ballSprite.move(0, -2);
											}
										}
									}
									else if (ballSprite.getY() > 170 && ballSprite.getY() <= 195)
									{
										ballSprite.move(0, -1);
									}
									else if (ballSprite.getY() > 150 && ballSprite.getY() <= 170)
									{
										ballSprite.move(0, -1);
									}
									updateBallFrame();
								}
								else
								{
									nextBall();
								}
								animateBowler(bowlerSprite);
								break;
							case 5:
								// Case 5 drifts left like case 3, stepping left on some ticks in
								// every band below 230.
								if (ballSprite.getY() > 150 & ballRolling)
								{
									ballTick++;
									if (ballSprite.getY() > 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(0, -2);
											}
											else
											{
												ballSprite.move(0, -2);
											}
										}
									}
									else if (ballSprite.getY() > 210 && ballSprite.getY() <= 230)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(-1, -1);
											}
											else
											{
												ballSprite.move(0, -1);
											}
										}
									}
									else if (ballSprite.getY() > 195 && ballSprite.getY() <= 210)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(-1, -1);
											}
											else
											{
												ballSprite.move(0, -2);
											}
										}
									}
									else if (ballSprite.getY() > 170 && ballSprite.getY() <= 195)
									{
										if (ballTick % 3 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 2 == 0)
											{
												ballSprite.move(-1, -1);
											}
											else
											{
												ballSprite.move(0, -1);
											}
										}
									}
									else if (ballSprite.getY() > 150 && ballSprite.getY() <= 170)
									{
										if (ballTick % 2 == 0)
										{
											ballSprite.move(0, -1);
										}
										else
										{
											if (ballTick % 3 == 0)
											{
												ballSprite.move(-1, -1);
											}
											else
											{
												ballSprite.move(0, -1);
											}
										}
									}
									updateBallFrame();
								}
								else
								{
									nextBall();
								}
								animateBowler(bowlerSprite);
								break;
						}
					}
					// After a clean hit, the shot path runs every frame: strokeIndex picks the
					// direction and shotType the variant. Each path moves the ball through X or Y
					// bands, and leaving its last band calls addRuns then nextBall.
					if (batHit & !bowledOut)
					{
						int shotX;
						int shotY;
						switch (strokeIndex)
						{
							case 1:
								// Stroke 1, variant 0, moves the ball left from near x 116. In its
								// last band, -20 to 40, the umpire may change frame, the score
								// sprite may be set to frame 1, and ballAnimating turns on.
								// Passing x -20 scores the shot.
								if (shotType == 0)
								{
									++frameTick;
									shotX = ballSprite.getX();
									if (shotX > 80 && shotX <= 120)
									{
										ballSprite.setFrame(4);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-1, 0);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 0);
											}
											else
											{
												ballSprite.move(-1, 0);
											}
										}
									}
									else if (shotX > 40 && shotX <= 80)
									{
										ballSprite.setFrame(3);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-1, 0);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 0);
											}
											else
											{
												ballSprite.move(-1, 1);
											}
										}
									}
									else if (shotX > -20 && shotX <= 40)
									{
										if (frameTick % 50 == 0)
										{
											umpireSprite.setFrame(2);
										}
										else if (frameTick % 60 == 0)
										{
											umpireSprite.setFrame(1);
										}
										ballSprite.setFrame(3);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-1, 0);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 0);
											}
											else
											{
												ballSprite.move(-2, 0);
												scoresSprite.setFrame(1);
											}
										}
										ballAnimating = true;
									}
									else
									{
										addRuns();
										nextBall();
										// The break leaves the strokeIndex switch. nextBall has
										// already put the ball back at its start, so the
										// off-screen test below does not score the same delivery
										// twice.
										break;
									}
								}
								else if (shotType == 1)
								{
									moveShotLeftWide();
								}
								else if (shotType == 2)
								{
									moveShotLeftCut();
								}
								else if (shotType == 3)
								{
									moveShotLeftSide();
								}
								break;
							// Stroke 8 variants 1 and 3 share moveShotDownRight.
							case 8:
								if (shotType == 0)
								{
									moveShotDownFast();
								}
								else if (shotType == 1)
								{
									moveShotDownRight();
								}
								else if (shotType == 2)
								{
									moveShotDownLeft();
								}
								else if (shotType == 3)
								{
									moveShotDownRight();
								}
								break;
							// Stroke 5 variants 2 and 3 share moveShotLeftDrop.
							case 5:
								if (shotType == 0)
								{
									moveShotLeftDown();
								}
								else if (shotType == 1)
								{
									moveShotLeftHigh();
								}
								else if (shotType == 2)
								{
									moveShotLeftDrop();
								}
								else if (shotType == 3)
								{
									moveShotLeftDrop();
								}
								break;
							// Stroke 6 uses a different path for each of its four variants.
							case 6:
								if (shotType == 0)
								{
									moveShotRightHigh();
								}
								else if (shotType == 1)
								{
									moveShotRightWide();
								}
								else if (shotType == 2)
								{
									moveShotRightCut();
								}
								else if (shotType == 3)
								{
									moveShotRightDown();
								}
								break;
							case 2:
								// Stroke 2 ignores shotType. The ball only creeps down, 0 or 1
								// pixel a frame, while y is 101 to 150, and at any other height it
								// scores at once; a ball hit at y 152 scores on the first frame.
								++frameTick;
								shotY = ballSprite.getY();
								if (shotY > 100 && shotY <= 130)
								{
									ballSprite.setFrame(3);
									if (frameTick % 2 == 0)
									{
										ballSprite.move(0, 0);
									}
									else
									{
										if (frameTick % 3 == 0)
										{
											ballSprite.move(0, 0);
										}
										else
										{
											ballSprite.move(0, 1);
										}
									}
								}
								else if (shotY > 130 && shotY <= 150)
								{
									ballSprite.setFrame(4);
									if (frameTick % 2 == 0)
									{
										ballSprite.move(0, 0);
									}
									else
									{
										if (frameTick % 3 == 0)
										{
											ballSprite.move(0, 0);
										}
										else
										{
											ballSprite.move(0, 1);
										}
									}
									ballAnimating = true;
								}
								else
								{
									addRuns();
									nextBall();
								}
								break;
							case 3:
								// Stroke 3, variant 0, moves right from x 100, rising slightly
								// between 140 and 180. Past x 240, or left of 100, it scores.
								if (shotType == 0)
								{
									++frameTick;
									shotX = ballSprite.getX();
									if (shotX >= 100 && shotX <= 140)
									{
										ballSprite.setFrame(4);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(1, 0);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(1, 0);
											}
											else
											{
												ballSprite.move(1, 0);
											}
										}
									}
									else if (shotX > 140 && shotX <= 180)
									{
										ballSprite.setFrame(2);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(1, 0);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(1, 0);
											}
											else
											{
												ballSprite.move(1, -1);
											}
										}
									}
									else if (shotX > 180 && shotX <= 215)
									{
										ballSprite.setFrame(3);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(1, 1);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(1, 1);
											}
											else
											{
												ballSprite.move(1, -1);
											}
										}
									}
									else if (shotX > 215 && shotX <= 240)
									{
										if (frameTick % 50 == 0)
										{
											umpireSprite.setFrame(2);
										}
										else if (frameTick % 60 == 0)
										{
											umpireSprite.setFrame(1);
										}
										ballSprite.setFrame(2);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(1, 0);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(1, -1);
											}
											else
											{
												ballSprite.move(1, 0);
											}
										}
										ballAnimating = true;
									}
									else
									{
										addRuns();
										nextBall();
										break;
									}
								}
								else if (shotType == 1)
								{
									moveShotRightWide();
								}
								else if (shotType == 2)
								{
									moveShotRightDown();
								}
								else if (shotType == 3)
								{
									moveShotRightDown();
								}
								break;
							case 7:
								// All four stroke 7 variants are written out here. They move the
								// ball left and down and bring player2Sprite into play, except
								// variant 0, which only may change the umpire's frame.
								if (shotType == 0)
								{
									++frameTick;
									shotX = ballSprite.getX();
									if (shotX > 80 && shotX <= 120)
									{
										ballSprite.setFrame(4);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-2, 2);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 2);
											}
											else
											{
												ballSprite.move(-1, 1);
											}
										}
									}
									else if (shotX > 40 && shotX <= 80)
									{
										ballSprite.setFrame(2);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-2, 1);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 1);
											}
											else
											{
												ballSprite.move(-1, 1);
											}
										}
									}
									else if (shotX > -20 && shotX <= 40)
									{
										if (frameTick % 50 == 0)
										{
											umpireSprite.setFrame(2);
										}
										else if (frameTick % 60 == 0)
										{
											umpireSprite.setFrame(1);
										}
										ballSprite.setFrame(3);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-1, 1);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 0);
											}
											else
											{
												ballSprite.move(-1, 0);
											}
										}
										ballAnimating = true;
									}
									else
									{
										addRuns();
										nextBall();
										break;
									}
								}
								else if (shotType == 1)
								{
									// In variant 1, between x 31 and 35, player2Sprite is placed 4
									// pixels right of and 43 pixels above the ball each frame, so
									// it follows the ball.
									++frameTick;
									shotX = ballSprite.getX();
									if (shotX > 70 && shotX <= 140)
									{
										ballSprite.setFrame(4);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-1, 1);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 1);
											}
											else
											{
												ballSprite.move(-1, 1);
											}
										}
									}
									else if (shotX > 40 && shotX <= 70)
									{
										ballSprite.setFrame(2);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-1, 1);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 1);
											}
											else
											{
												ballSprite.move(-1, 0);
											}
										}
									}
									else if (shotX > 35 && shotX <= 40)
									{
										ballSprite.setFrame(5);
										player2Sprite.setFrame(3);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-1, 1);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 1);
											}
											else
											{
												ballSprite.move(-1, 0);
											}
										}
									}
									else if (shotX > 30 && shotX <= 35)
									{
										ballSprite.setFrame(2);
										player2Sprite.setPosition(ballSprite.getX() + 4, ballSprite.getY() - 43);
										player2Sprite.setFrame(4);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-1, 1);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 1);
											}
											else
											{
												ballSprite.move(-1, 0);
											}
										}
										ballAnimating = true;
									}
									else
									{
										addRuns();
										nextBall();
										break;
									}
								}
								else if (shotType == 2)
								{
									// In variant 2, between x 51 and 60, the umpire switches to
									// frame 4 and player2Sprite is placed 17 pixels left of and 6
									// pixels below the ball.
									++frameTick;
									shotX = ballSprite.getX();
									if (shotX > 100 && shotX <= 140)
									{
										ballSprite.setFrame(3);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-2, 1);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-2, 1);
											}
											else
											{
												ballSprite.move(-2, 1);
											}
										}
									}
									else if (shotX > 80 && shotX <= 100)
									{
										ballSprite.setFrame(3);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-2, 1);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-2, 2);
											}
											else
											{
												ballSprite.move(-1, 0);
											}
										}
									}
									else if (shotX > 60 && shotX <= 80)
									{
										ballSprite.setFrame(3);
										player2Sprite.setFrame(5);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-2, 2);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-2, 2);
											}
											else
											{
												ballSprite.move(-1, 0);
											}
										}
									}
									else if (shotX > 50 && shotX <= 60)
									{
										ballSprite.setFrame(3);
										umpireSprite.setFrame(4);
										player2Sprite.setPosition(ballSprite.getX() - 17, ballSprite.getY() + 6);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-2, 2);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 2);
											}
											else
											{
												ballSprite.move(-1, 0);
												player2Sprite.setFrame(6);
											}
										}
										ballAnimating = true;
									}
									else
									{
										addRuns();
										nextBall();
										break;
									}
								}
								else if (shotType == 3)
								{
									// In variant 3, between x 41 and 50, player2Sprite is placed
									// 37 pixels left of and 44 pixels above the ball.
									++frameTick;
									shotX = ballSprite.getX();
									if (shotX > 90 && shotX <= 140)
									{
										ballSprite.setFrame(4);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-1, 2);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 2);
											}
											else
											{
												ballSprite.move(-1, 1);
											}
										}
									}
									else if (shotX > 80 && shotX <= 90)
									{
										ballSprite.setFrame(2);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-1, 2);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 2);
											}
											else
											{
												ballSprite.move(-1, 1);
											}
										}
									}
									else if (shotX > 50 && shotX <= 80)
									{
										ballSprite.setFrame(5);
										player2Sprite.setFrame(1);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-1, 1);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 1);
											}
											else
											{
												ballSprite.move(-1, 1);
											}
										}
									}
									else if (shotX > 40 && shotX <= 50)
									{
										ballSprite.setFrame(3);
										player2Sprite.setPosition(ballSprite.getX() - 37, ballSprite.getY() - 44);
										player2Sprite.setFrame(2);
										if (frameTick % 2 == 0)
										{
											ballSprite.move(-2, 2);
										}
										else
										{
											if (frameTick % 3 == 0)
											{
												ballSprite.move(-1, 2);
											}
											else
											{
												ballSprite.move(-1, 1);
											}
										}
										ballAnimating = true;
									}
									else
									{
										addRuns();
										nextBall();
										break;
									}
								}
								break;
							// Stroke 9 uses a different right-side path for each of its four
							// variants.
							case 9:
								if (shotType == 0)
								{
									moveShotRightLow();
								}
								else if (shotType == 1)
								{
									moveShotRightDrive();
								}
								else if (shotType == 2)
								{
									moveShotRightSide();
								}
								else if (shotType == 3)
								{
									moveShotRightLift();
								}
								break;
							// Stroke 4 reuses left-side paths: variant 1 matches stroke 1 variant
							// 3, and variants 2 and 3 match stroke 1 variants 2 and 1.
							case 4:
								if (shotType == 0)
								{
									moveShotLeftLow();
								}
								else if (shotType == 1)
								{
									moveShotLeftSide();
								}
								else if (shotType == 2)
								{
									moveShotLeftCut();
								}
								else if (shotType == 3)
								{
									moveShotLeftWide();
								}
								break;
						}
						// Ball left the screen: the delivery is over
						shotX = ballSprite.getX();
						shotY = ballSprite.getY();
						if (shotX < 0 - ballSprite.getWidth() || shotX > 240 || shotY < 0 - ballSprite.getHeight() || shotY > 320)
						{
							addRuns();
							nextBall();
						}
					}
					else
					{
						// Without a hit, or once bowled, the ball is tested against the wicket
						// every frame of the delivery.
						checkWicketHit();
					}
					// The idle batsman animation runs whenever no stroke has been chosen,
					// including after a wicket forces strokeIndex back to 0.
					if (strokeIndex == 0 && strokeSprites != null)
					{
						animateBatsman(strokeSprites[0]);
					}
					if (ballAnimating)
					{
						// Runs every frame while ballAnimating is set, so the score sprite stays
						// visible until nextBall hides it.
						updateScoreboard();
					}
					// Stroke animations run only after a number key. Each index animates its own
					// sprite, and a null strokeSprites skips the animation.
					if (strokePlayed)
					{
						switch (strokeIndex)
						{
							case 1:
								if (strokeSprites != null)
								{
									animateBatsman(strokeSprites[1]);
								}
								break;
							case 2:
								if (strokeSprites != null)
								{
									animateBatsman(strokeSprites[2]);
								}
								break;
							case 3:
								if (strokeSprites != null)
								{
									animateBatsman(strokeSprites[3]);
								}
								break;
							case 4:
								if (strokeSprites != null)
								{
									animateBatsman(strokeSprites[4]);
								}
								break;
							case 5:
								if (strokeSprites != null)
								{
									animateBatsman(strokeSprites[5]);
								}
								break;
							case 6:
								if (strokeSprites != null)
								{
									animateBatsman(strokeSprites[6]);
								}
								break;
							case 7:
								if (strokeSprites != null)
								{
									animateBatsman(strokeSprites[7]);
								}
								break;
							case 8:
								if (strokeSprites != null)
								{
									animateBatsman(strokeSprites[8]);
								}
								break;
							case 9:
								if (strokeSprites != null)
								{
									animateBatsman(strokeSprites[9]);
								}
								break;
						}
					}
					break;
			}
			game.refresh();
		}
	}

	/**
	 * Handles the details form's Submit and Cancel commands.
	 */
	public final void commandAction(Command cmd, Displayable disp)
	{
		// Dispatches on the command type, not on the command objects created in nextBall. Submit,
		// of type OK, sends the fields, returns the display to the canvas and sets formDone, so
		// the match stays paused until the next key. Cancel, of type EXIT, only clears
		// formShowing, so play resumes on the next frame.
		switch (cmd.getCommandType())
		{
			case Command.OK:
				// The four field values are passed in name, age, email, mobile order, which
				// differs from the order they appear on the form.
				boolean submitted = RegistrationService.getInstance().registerUser(nameField.getString(), ageField.getString(), emailField.getString(), mobileField.getString());
				if (submitted)
				{
					game.midlet.getDisplay().setCurrent(game);
					formDone = true;
					formShowing = false;
				}
				else
				{
					game.midlet.getDisplay().setCurrent(game);
					formDone = true;
					formShowing = false;
				}
				break;
			case Command.EXIT:
				formShowing = false;
				game.midlet.getDisplay().setCurrent(game);
				break;
		}
	}

	/**
	 * Ends a delivery. It counts the ball, may raise the summary popup or the details form,
	 * decides a win, draw or loss, refreshes the popup figures, resets all sprites and flags, and
	 * then blocks for two seconds.
	 */
	private void nextBall()
	{
		++ballsInOver;
		// Six balls make an over: completedOvers rises, the ball count returns to 0 and the
		// summary popup goes up.
		if (ballsInOver == 6)
		{
			++completedOvers;
			ballsInOver = 0;
			showingSummary = true;
		}
		// Shown once, only in 8-over matches, when 100 runs come within the first four completed
		// overs. The form replaces the canvas on the display until commandAction brings the canvas
		// back.
		if (score >= 100 && completedOvers <= 4 && totalOvers == 8 && !formShown)
		{
			formShowing = true;
			formShown = true;
			detailsForm = new Form("Enter your details");
			emailField = new TextField("Email :", "", 25, TextField.EMAILADDR);
			nameField = new TextField("Name :", "", 25, TextField.ANY);
			ageField = new TextField("Age :", "", 25, TextField.NUMERIC);
			mobileField = new TextField("Mobile :", "", 25, TextField.PHONENUMBER);
			detailsForm.append(emailField);
			detailsForm.append(nameField);
			detailsForm.append(ageField);
			detailsForm.append(mobileField);
			submitCommand = new Command("Submit", Command.OK, 1);
			cancelCommand = new Command("Cancel", Command.EXIT, 0);
			detailsForm.addCommand(submitCommand);
			detailsForm.addCommand(cancelCommand);
			detailsForm.setCommandListener(this);
			game.midlet.getDisplay().setCurrent(detailsForm);
		}
		// A win is tested first, so reaching the target on the last ball of the last over counts
		// as a win.
		if (score >= target)
		{
			// Unlock progression. unlockedOvers climbs to 3, then wraps to 1 as unlockedVenues
			// rises, while venues is 4 or less. For example, overs 3 and venues 2 become overs 1
			// and venues 3, while overs 3 and venues 5 stay unchanged.
			if (game.unlockedOvers == 3)
			{
				if (game.unlockedVenues <= 4)
				{
					game.unlockedOvers = 1;
					++game.unlockedVenues;
				}
			}
			else
			{
				++game.unlockedOvers;
			}
			// saveProgress runs on every win, even when the counters did not change.
			game.saveProgress();
			inputLocked = false;
			SoundManager.getInstance().stopSound();
			SoundManager.getInstance().playLooped();
			state = 4;
		}
		else if (score == target - 1 && completedOvers == totalOvers)
		{
			state = 6;
			SoundManager.getInstance().stopSound();
			SoundManager.getInstance().playLooped();
		}
		else if (completedOvers >= totalOvers || wicketsLost >= 5)
		{
			state = 5;
			SoundManager.getInstance().stopSound();
			SoundManager.getInstance().playLooped();
		}
		// The rest runs in every outcome. The popup figures refresh and the field returns to its
		// start layout even after the result screen has been chosen.
		runsNeeded = target - score;
		wicketsRemaining = 5 - wicketsLost;
		ballsRemaining = (totalOvers - completedOvers) * 6 + ballsInOver;
		// The ball, bowler and fielders return to the positions stored by initGame, and their
		// frames go back to the resting ones.
		ballSprite.setPosition(ballX, ballY);
		ballSprite.setFrame(5);
		bowlerSprite.setFrame(1);
		if (strokeSprites != null)
		{
			strokeSprites[strokeIndex].setFrame(0);
		}
		player1Sprite.setFrame(0);
		player2Sprite.setFrame(0);
		player3Sprite.setFrame(0);
		player4Sprite.setFrame(0);
		player1Sprite.setPosition(player1X, player1Y);
		player2Sprite.setPosition(player2X, player2Y);
		player3Sprite.setPosition(player3X, player3Y);
		player4Sprite.setPosition(player4X, player4Y);
		bowlerSprite.setPosition(bowlerX, bowlerY);
		scoresSprite.setVisible(false);
		wicketSprite.setFrame(0);
		// The loader runs again with the current wicket count, after any wicket counted by
		// checkWicketHit or addRuns.
		startSpriteLoader(wicketsLost);
		bowlerTick = 0;
		batsmanTick = 0;
		wicketTick = 0;
		// Clearing these flags and setting awaitingDelivery makes the next runFrame start a new
		// delivery with no stroke played.
		strokeIndex = 0;
		strokePlayed = false;
		deliveryActive = false;
		awaitingDelivery = true;
		batHit = false;
		bowledOut = false;
		umpireSprite.setFrame(0);
		ballAnimating = false;
		try
		{
			// Blocks the calling thread for two seconds. Since runFrame calls this, the frame loop
			// stalls between deliveries.
			Thread.sleep(2000L);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Steps a stroke sprite through a frame table driven by batsmanTick. A frame changes only when
	 * the tick hits an exact value while the sprite shows the expected previous frame, and each
	 * change returns at once.
	 */
	private void animateBatsman(Sprite sprite)
	{
		++batsmanTick;
		// Idle table: frame 1 at tick 10, then back to frame 0 at tick 20 with the tick reset, so
		// it loops every 20 frames.
		if (strokeIndex == 0)
		{
			if (sprite.getFrame() == 0)
			{
				if (batsmanTick == 10)
				{
					sprite.setFrame(1);
					return;
				}
			}
			else if (sprite.getFrame() == 1 && batsmanTick == 20)
			{
				sprite.setFrame(0);
				batsmanTick = 0;
				return;
			}
		}
		else if (strokeIndex == 9 || strokeIndex == 1)
		{
			if (sprite.getFrame() == 0)
			{
				if (batsmanTick == 2)
				{
					sprite.setFrame(1);
					return;
				}
			}
			else if (sprite.getFrame() == 1)
			{
				if (batsmanTick == 6)
				{
					sprite.setFrame(2);
					return;
				}
			}
			else if (sprite.getFrame() == 2)
			{
				if (batsmanTick == 10)
				{
					sprite.setFrame(3);
					return;
				}
			}
			else if (sprite.getFrame() == 3)
			{
				if (batsmanTick == 12)
				{
					sprite.setFrame(4);
					return;
				}
			}
			else if (sprite.getFrame() == 4 && batsmanTick == 16)
			{
				batsmanTick = 0;
				return;
			}
		}
		else if (strokeIndex == 4)
		{
			if (sprite.getFrame() == 0)
			{
				if (batsmanTick == 2)
				{
					sprite.setFrame(1);
					return;
				}
			}
			else if (sprite.getFrame() == 1)
			{
				if (batsmanTick == 6)
				{
					sprite.setFrame(2);
					return;
				}
			}
			else if (sprite.getFrame() == 2)
			{
				if (batsmanTick == 10)
				{
					sprite.setFrame(3);
					return;
				}
			}
			else if (sprite.getFrame() == 3)
			{
				if (batsmanTick == 14)
				{
					sprite.setFrame(4);
					return;
				}
			}
			else if (sprite.getFrame() == 4)
			{
				if (batsmanTick == 21)
				{
					sprite.setFrame(5);
					return;
				}
			}
			else if (sprite.getFrame() == 5 && batsmanTick == 24)
			{
				batsmanTick = 0;
				return;
			}
		}
		else if (strokeIndex == 2)
		{
			if (sprite.getFrame() == 0)
			{
				if (batsmanTick == 2)
				{
					sprite.setFrame(1);
					return;
				}
			}
			else if (sprite.getFrame() == 1)
			{
				if (batsmanTick == 8)
				{
					sprite.setFrame(2);
					return;
				}
			}
			else if (sprite.getFrame() == 2 && batsmanTick == 14)
			{
				batsmanTick = 0;
				return;
			}
		}
		else if (sprite.getFrame() == 0)
		{
			if (batsmanTick == 2)
			{
				sprite.setFrame(1);
				System.out.println("1");
				return;
			}
		}
		else if (sprite.getFrame() == 1)
		{
			if (batsmanTick == 6)
			{
				sprite.setFrame(2);
				System.out.println("2");
				return;
			}
		}
		else if (sprite.getFrame() == 2)
		{
			if (batsmanTick == 12)
			{
				sprite.setFrame(3);
				System.out.println("3");
				return;
			}
		}
		else if (sprite.getFrame() == 3 && batsmanTick == 16)
		{
			batsmanTick = 0;
		}
	}

	/**
	 * Shows the score sprite and picks its frame from strokeIndex and shotType. runFrame calls it
	 * every frame while ballAnimating is set, so the same frame is reapplied each time.
	 */
	private void updateScoreboard()
	{
		scoresSprite.setVisible(true);
		switch (strokeIndex)
		{
			// strokeIndex 0 with shotType 2 is what checkWicketHit sets on a wicket, which gives
			// frame 4. Other variants under index 0 leave the frame as it was.
			case 0:
				if (shotType == 2)
				{
					scoresSprite.setFrame(4);
				}
				break;
			case 8:
				// For strokes 1 to 9 the frame is set only when the batsman was not bowled.
				if (!bowledOut)
				{
					if (shotType == 0)
					{
						scoresSprite.setFrame(1);
					}
					else if (shotType == 1)
					{
						scoresSprite.setFrame(3);
					}
					else if (shotType == 2)
					{
						scoresSprite.setFrame(3);
					}
					else if (shotType == 3)
					{
						scoresSprite.setFrame(3);
					}
				}
				break;
			case 5:
				if (!bowledOut)
				{
					if (shotType == 0)
					{
						scoresSprite.setFrame(0);
					}
					else if (shotType == 1)
					{
						scoresSprite.setFrame(0);
					}
					else if (shotType == 2)
					{
						scoresSprite.setFrame(1);
					}
					else if (shotType == 3)
					{
						scoresSprite.setFrame(1);
					}
				}
				break;
			case 6:
				if (!bowledOut)
				{
					if (shotType == 0)
					{
						scoresSprite.setFrame(1);
					}
					else if (shotType == 1)
					{
						scoresSprite.setFrame(2);
					}
					else if (shotType == 2)
					{
						scoresSprite.setFrame(4);
					}
					else if (shotType == 3)
					{
						scoresSprite.setFrame(2);
					}
				}
				break;
			case 2:
				if (!bowledOut)
				{
					scoresSprite.setFrame(3);
				}
				break;
			case 3:
				if (!bowledOut)
				{
					if (shotType == 0)
					{
						scoresSprite.setFrame(1);
					}
					else if (shotType == 1)
					{
						scoresSprite.setFrame(2);
					}
					else if (shotType == 2)
					{
						scoresSprite.setFrame(3);
					}
					else if (shotType == 3)
					{
						scoresSprite.setFrame(2);
					}
				}
				break;
			case 7:
				if (!bowledOut)
				{
					if (shotType == 0)
					{
						scoresSprite.setFrame(1);
					}
					else if (shotType == 1)
					{
						scoresSprite.setFrame(2);
					}
					else if (shotType == 2)
					{
						scoresSprite.setFrame(4);
					}
					else if (shotType == 3)
					{
						scoresSprite.setFrame(2);
					}
				}
				break;
			case 9:
				if (!bowledOut)
				{
					if (shotType == 0)
					{
						scoresSprite.setFrame(1);
					}
					else if (shotType == 1)
					{
						scoresSprite.setFrame(2);
					}
					else if (shotType == 2)
					{
						scoresSprite.setFrame(4);
					}
					else if (shotType == 3)
					{
						scoresSprite.setFrame(2);
					}
				}
				break;
			case 4:
				if (!bowledOut)
				{
					if (shotType == 0)
					{
						scoresSprite.setFrame(0);
					}
					else if (shotType == 1)
					{
						scoresSprite.setFrame(2);
					}
					else if (shotType == 2)
					{
						scoresSprite.setFrame(4);
					}
					else if (shotType == 3)
					{
						scoresSprite.setFrame(2);
					}
				}
				break;
			case 1:
				if (!bowledOut)
				{
					if (shotType == 0)
					{
						scoresSprite.setFrame(1);
					}
					else if (shotType == 1)
					{
						scoresSprite.setFrame(2);
					}
					else if (shotType == 2)
					{
						scoresSprite.setFrame(4);
					}
					else if (shotType == 3)
					{
						scoresSprite.setFrame(2);
					}
				}
				break;
		}
	}

	/**
	 * Scoring table applied when a shot path ends. Stroke 5 gives 6 runs for variants 0 and 1 and
	 * 4 runs for variants 2 and 3. Variant 2 of strokes 1, 4, 6, 7 and 9 costs a wicket instead of
	 * runs. strokeIndex 0 adds nothing, because a bowled wicket was already counted in
	 * checkWicketHit.
	 */
	private void addRuns()
	{
		switch (strokeIndex)
		{
			case 1:
				if (shotType == 0)
				{
					// With sound on, sound 1 also locks input. The lock lasts until runFrame
					// starts the next delivery, or until a win clears it in nextBall.
					if (SoundManager.isSoundEnabled())
					{
						inputLocked = true;
					}
					SoundManager.getInstance().playSound(1);
					score += 4;
				}
				else if (shotType == 1)
				{
					score += 2;
				}
				else if (shotType == 2)
				{
					SoundManager.getInstance().playSound(2);
					++wicketsLost;
					// The loader runs again with the new wicket count whenever a shot costs a
					// wicket.
					startSpriteLoader(wicketsLost);
				}
				else if (shotType == 3)
				{
					score += 2;
				}
				break;
			case 8:
				if (shotType == 0)
				{
					if (SoundManager.isSoundEnabled())
					{
						inputLocked = true;
					}
					SoundManager.getInstance().playSound(1);
					score += 4;
				}
				else if (shotType == 1)
				{
					score += 1;
				}
				else if (shotType == 2)
				{
					score += 1;
				}
				else if (shotType == 3)
				{
					score += 1;
				}
				break;
			case 5:
				if (shotType == 0)
				{
					if (SoundManager.isSoundEnabled())
					{
						inputLocked = true;
					}
					SoundManager.getInstance().playSound(1);
					score += 6;
				}
				else if (shotType == 1)
				{
					if (SoundManager.isSoundEnabled())
					{
						inputLocked = true;
					}
					SoundManager.getInstance().playSound(1);
					score += 6;
				}
				else if (shotType == 2)
				{
					if (SoundManager.isSoundEnabled())
					{
						inputLocked = true;
					}
					SoundManager.getInstance().playSound(1);
					score += 4;
				}
				else if (shotType == 3)
				{
					if (SoundManager.isSoundEnabled())
					{
						inputLocked = true;
					}
					SoundManager.getInstance().playSound(1);
					score += 4;
				}
				break;
			case 6:
				if (shotType == 0)
				{
					if (SoundManager.isSoundEnabled())
					{
						inputLocked = true;
					}
					SoundManager.getInstance().playSound(1);
					score += 4;
				}
				else if (shotType == 1)
				{
					score += 2;
				}
				else if (shotType == 2)
				{
					SoundManager.getInstance().playSound(2);
					++wicketsLost;
					startSpriteLoader(wicketsLost);
				}
				else if (shotType == 3)
				{
					score += 2;
				}
				break;
			case 2:
				// Stroke 2 always scores 1 run, whatever shotType was rolled.
				score += 1;
				break;
			case 3:
				if (shotType == 0)
				{
					if (SoundManager.isSoundEnabled())
					{
						inputLocked = true;
					}
					SoundManager.getInstance().playSound(1);
					score += 4;
				}
				else if (shotType == 1)
				{
					score += 2;
				}
				else if (shotType == 2)
				{
					score += 1;
				}
				else if (shotType == 3)
				{
					score += 2;
				}
				break;
			case 7:
				if (shotType == 0)
				{
					if (SoundManager.isSoundEnabled())
					{
						inputLocked = true;
					}
					SoundManager.getInstance().playSound(1);
					score += 4;
				}
				else if (shotType == 1)
				{
					score += 2;
				}
				else if (shotType == 2)
				{
					SoundManager.getInstance().playSound(2);
					++wicketsLost;
					startSpriteLoader(wicketsLost);
				}
				else if (shotType == 3)
				{
					score += 2;
				}
				break;
			case 9:
				if (shotType == 0)
				{
					if (SoundManager.isSoundEnabled())
					{
						inputLocked = true;
					}
					SoundManager.getInstance().playSound(1);
					score += 4;
				}
				else if (shotType == 1)
				{
					score += 2;
				}
				else if (shotType == 2)
				{
					SoundManager.getInstance().playSound(2);
					++wicketsLost;
					startSpriteLoader(wicketsLost);
				}
				else if (shotType == 3)
				{
					score += 2;
				}
				break;
			case 4:
				if (shotType == 0)
				{
					if (SoundManager.isSoundEnabled())
					{
						inputLocked = true;
					}
					SoundManager.getInstance().playSound(1);
					score += 6;
				}
				else if (shotType == 1)
				{
					score += 2;
				}
				else if (shotType == 2)
				{
					SoundManager.getInstance().playSound(2);
					++wicketsLost;
					startSpriteLoader(wicketsLost);
				}
				else if (shotType == 3)
				{
					score += 2;
				}
				break;
		}
	}

	/**
	 * Shot path for stroke 5, variant 1. Bands are tested on y in order. While y is 110 to 300,
	 * each six frames move the ball 10 pixels right and 4 up. Once it climbs above 110, no band
	 * matches and the else branch scores the shot.
	 */
	private void moveShotLeftHigh()
	{
		++frameTick;
		int shotY = ballSprite.getY();
		if (shotY >= 110 && shotY <= 300)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(2, -1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(2, -1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
			ballAnimating = true;
		}
		else if (shotY > 160 && shotY <= 230)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 1);
				}
			}
		}
		else if (shotY > 180 && shotY <= 200)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 3);
				}
				else
				{
					ballSprite.move(1, 3);
				}
			}
		}
		else if (shotY > 200 && shotY <= 240)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 3);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 3);
				}
				else
				{
					ballSprite.move(1, 3);
				}
			}
		}
		else if (shotY > 240 && shotY <= 280)
		{
			ballSprite.setFrame(5);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 3);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 3);
				}
				else
				{
					ballSprite.move(0, 3);
				}
			}
		}
		else if (shotY > 280 && shotY <= 320)
		{
			ballSprite.setFrame(5);
			umpireSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 3);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 3);
				}
				else
				{
					ballSprite.move(1, 3);
				}
			}
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Steps the bowler through its run-up. Starting from frame 1, as initGame and nextBall leave
	 * it, it shows frame 2 at tick 6 and frame 3 at tick 8, then resets the tick at 12 while frame
	 * 3 stays on screen.
	 */
	private void animateBowler(Sprite sprite)
	{
		++bowlerTick;
		if (sprite.getFrame() == 0)
		{
			if (bowlerTick == 2)
			{
				sprite.setFrame(1);
				return;
			}
		}
		else if (sprite.getFrame() == 1)
		{
			if (bowlerTick == 6)
			{
				sprite.setFrame(2);
				return;
			}
		}
		else if (sprite.getFrame() == 2)
		{
			if (bowlerTick == 8)
			{
				sprite.setFrame(3);
				return;
			}
		}
		else if (sprite.getFrame() == 3 && bowlerTick == 12)
		{
			bowlerTick = 0;
		}
	}

	/**
	 * Maps the ball's height to a frame: above 230 gives 5, 211 to 230 gives 3, 171 to 210 gives
	 * 1, and 151 to 170 gives 0. At 150 or above, the frame is left unchanged.
	 */
	private void updateBallFrame()
	{
		if (ballSprite.getY() > 230)
		{
			ballSprite.setFrame(5);
			return;
		}
		if (ballSprite.getY() > 210)
		{
			ballSprite.setFrame(3);
			return;
		}
		if (ballSprite.getY() > 195)
		{
			ballSprite.setFrame(1);
			return;
		}
		if (ballSprite.getY() > 170)
		{
			ballSprite.setFrame(1);
			return;
		}
		if (ballSprite.getY() > 150)
		{
			ballSprite.setFrame(0);
		}
	}

	/**
	 * A wicket needs rectangle overlap and the ball's top-left corner strictly inside a 20x12 box
	 * from the wicket's top-left. With the wicket at (106, 144), that means ball x 107 to 125 and
	 * y 145 to 155.
	 */
	private void checkWicketHit()
	{
		if (ballSprite.collidesWith(wicketSprite, false) && ballSprite.getX() > wicketSprite.getX() && ballSprite.getX() < wicketSprite.getX() + 20 && ballSprite.getY() > wicketSprite.getY() && ballSprite.getY() < wicketSprite.getY() + 12)
		{
			// bowledOut stops any later stroke from connecting. The delivery path keeps moving the
			// ball until it ends the ball through nextBall.
			bowledOut = true;
			// Stumps animation: frame 1 on the 3rd overlapping frame and frame 2 on the 8th.
			++wicketTick;
			if (wicketSprite.getFrame() == 0)
			{
				if (wicketTick == 3)
				{
					wicketSprite.setFrame(1);
				}
			}
			else if (wicketSprite.getFrame() == 1 && wicketTick == 8)
			{
				wicketSprite.setFrame(2);
			}
			umpireSprite.setFrame(4);
			// Counted once per delivery. Forcing strokeIndex 0 and shotType 2 makes
			// updateScoreboard show frame 4 and makes addRuns add nothing if it is reached.
			if (wicketPending)
			{
				ballAnimating = true;
				wicketPending = false;
				strokeIndex = 0;
				shotType = 2;
				SoundManager.getInstance().playSound(2);
				++wicketsLost;
			}
		}
	}

	/**
	 * Shot path for stroke 4, variant 0. The ball moves left and slightly up from x 120, then
	 * level below x 60. In the last band, -19 to 40, the umpire shows frame 3 and ballAnimating
	 * turns on, and passing x -20 scores.
	 */
	private void moveShotLeftLow()
	{
		++frameTick;
		int shotX = ballSprite.getX();
		if (shotX > 80 && shotX <= 120)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, -2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, -1);
				}
				else
				{
					ballSprite.move(-1, -1);
				}
			}
		}
		else if (shotX > 60 && shotX <= 80)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, -1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, -1);
				}
				else
				{
					ballSprite.move(-1, 0);
				}
			}
		}
		else if (shotX > 40 && shotX <= 60)
		{
			ballSprite.setFrame(2);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 0);
				}
				else
				{
					ballSprite.move(-1, 0);
				}
			}
		}
		else if (shotX > -20 && shotX <= 40)
		{
			ballSprite.setFrame(2);
			umpireSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 0);
				}
				else
				{
					ballSprite.move(-1, 1);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path for stroke 5, variant 0. The ball moves left and up near x 120, then left and
	 * down, dropping 2 pixels a frame below x 70. In the last band the umpire shows frame 3, and
	 * passing x -10 scores.
	 */
	private void moveShotLeftDown()
	{
		++frameTick;
		int shotX = ballSprite.getX();
		if (shotX > 90 && shotX <= 120)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, -2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, -1);
				}
				else
				{
					ballSprite.move(0, 0);
				}
			}
		}
		else if (shotX > 70 && shotX <= 90)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 1);
			}
			else
			{
				ballSprite.move(0, 1);
			}
		}
		else if (shotX > 60 && shotX <= 70)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 2);
				}
				else
				{
					ballSprite.move(0, 2);
				}
			}
		}
		else if (shotX > -10 && shotX <= 60)
		{
			ballSprite.setFrame(4);
			umpireSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 2);
				}
				else
				{
					ballSprite.move(0, 2);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path for stroke 5, variants 2 and 3. The ball falls left, mostly 1 to 2 pixels down per
	 * frame. In the last band the umpire may change frame on multiples of 50 or 60, and passing x
	 * -10 scores.
	 */
	private void moveShotLeftDrop()
	{
		++frameTick;
		int shotX = ballSprite.getX();
		if (shotX > 90 && shotX <= 120)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 1);
				}
				else
				{
					ballSprite.move(0, 2);
				}
			}
		}
		else if (shotX > 70 && shotX <= 90)
		{
			ballSprite.setFrame(5);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 0);
			}
			else
			{
				ballSprite.move(-1, 2);
			}
		}
		else if (shotX > 60 && shotX <= 70)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 1);
				}
				else
				{
					ballSprite.move(-1, 1);
				}
			}
		}
		else if (shotX > -10 && shotX <= 60)
		{
			ballSprite.setFrame(4);
			if (frameTick % 50 == 0)
			{
				umpireSprite.setFrame(2);
			}
			else if (frameTick % 60 == 0)
			{
				umpireSprite.setFrame(1);
			}
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 1);
				}
				else
				{
					ballSprite.move(-1, 2);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path for stroke 6, variant 0. The ball moves right 1 pixel a frame, rising slightly up
	 * to x 140 and then falling slowly. It scores once x passes 240.
	 */
	private void moveShotRightHigh()
	{
		++frameTick;
		int shotX = ballSprite.getX();
		if (shotX >= 100 && shotX <= 140)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, -1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 140 && shotX <= 160)
		{
			ballSprite.setFrame(2);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 1);
				}
			}
		}
		else if (shotX > 160 && shotX <= 200)
		{
			ballSprite.setFrame(2);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 0);
				}
				else
				{
					ballSprite.move(1, 1);
				}
			}
		}
		else if (shotX > 200 && shotX <= 240)
		{
			if (frameTick % 50 == 0)
			{
				umpireSprite.setFrame(2);
			}
			else if (frameTick % 60 == 0)
			{
				umpireSprite.setFrame(1);
			}
			ballSprite.setFrame(2);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 1);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path for stroke 9, variant 0. The ball moves right while dropping up to 2 pixels a
	 * frame, and scores once x passes 240.
	 */
	private void moveShotRightLow()
	{
		++frameTick;
		int shotX = ballSprite.getX();
		if (shotX >= 100 && shotX <= 140)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 140 && shotX <= 160)
		{
			ballSprite.setFrame(2);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 160 && shotX <= 200)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 200 && shotX <= 240)
		{
			if (frameTick % 50 == 0)
			{
				umpireSprite.setFrame(2);
			}
			else if (frameTick % 60 == 0)
			{
				umpireSprite.setFrame(1);
			}
			ballSprite.setFrame(2);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 1);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path for stroke 8, variant 0, banded on y. The ball falls 1, then 2, then 3 pixels a
	 * frame, and scores once y passes 320.
	 */
	private void moveShotDownFast()
	{
		++frameTick;
		int shotY = ballSprite.getY();
		if (shotY >= 110 && shotY <= 160)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 1);
				}
				else
				{
					ballSprite.move(0, 1);
				}
			}
		}
		else if (shotY > 160 && shotY <= 180)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 2);
				}
				else
				{
					ballSprite.move(0, 2);
				}
			}
		}
		else if (shotY > 180 && shotY <= 200)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 3);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 3);
				}
				else
				{
					ballSprite.move(0, 3);
				}
			}
		}
		else if (shotY > 200 && shotY <= 240)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 3);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 3);
				}
				else
				{
					ballSprite.move(0, 3);
				}
			}
		}
		else if (shotY > 240 && shotY <= 280)
		{
			ballSprite.setFrame(5);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 3);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 3);
				}
				else
				{
					ballSprite.move(0, 3);
				}
			}
		}
		else if (shotY > 280 && shotY <= 320)
		{
			if (frameTick % 50 == 0)
			{
				umpireSprite.setFrame(2);
			}
			else if (frameTick % 60 == 0)
			{
				umpireSprite.setFrame(1);
			}
			ballSprite.setFrame(5);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 3);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 3);
				}
				else
				{
					ballSprite.move(0, 3);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path shared by stroke 1 variant 3 and stroke 4 variant 1. The ball moves left while
	 * player1Sprite changes frame. Between x 51 and 60 the fielder is placed 20 pixels left of and
	 * 26 above the ball, and at x 50 or less the shot scores.
	 */
	private void moveShotLeftSide()
	{
		++frameTick;
		int shotX = ballSprite.getX();
		if (shotX > 110 && shotX <= 140)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 1);
				}
				else
				{
					ballSprite.move(-1, 1);
				}
			}
		}
		else if (shotX > 100 && shotX <= 110)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 0);
				}
				else
				{
					ballSprite.move(-1, 1);
				}
			}
		}
		else if (shotX > 80 && shotX <= 100)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 0);
				}
				else
				{
					ballSprite.move(-1, 0);
				}
			}
		}
		else if (shotX > 60 && shotX <= 80)
		{
			player1Sprite.setFrame(1);
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 0);
				}
				else
				{
					ballSprite.move(-1, 0);
				}
			}
		}
		else if (shotX > 50 && shotX <= 60)
		{
			player1Sprite.setPosition(ballSprite.getX() - 20, ballSprite.getY() - 26);
			player1Sprite.setFrame(2);
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 0);
				}
				else
				{
					ballSprite.move(-1, 0);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path shared by stroke 1 variant 1 and stroke 4 variant 3. The ball moves left 1 pixel a
	 * frame, so from x 116 it reaches x 40 in about 76 frames, with player1Sprite placed 35 pixels
	 * above it between 41 and 45.
	 */
	private void moveShotLeftWide()
	{
		++frameTick;
		int shotX = ballSprite.getX();
		if (shotX > 100 && shotX <= 140)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 0);
				}
				else
				{
					ballSprite.move(-1, 0);
				}
			}
		}
		else if (shotX > 75 && shotX <= 100)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 0);
				}
				else
				{
					ballSprite.move(-1, 0);
				}
			}
		}
		else if (shotX > 55 && shotX <= 75)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 0);
				}
				else
				{
					ballSprite.move(-1, 0);
				}
			}
		}
		else if (shotX > 45 && shotX <= 55)
		{
			player1Sprite.setFrame(3);
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 0);
				}
				else
				{
					ballSprite.move(-1, 0);
				}
			}
		}
		else if (shotX > 40 && shotX <= 45)
		{
			player1Sprite.setPosition(ballSprite.getX(), ballSprite.getY() - 35);
			player1Sprite.setFrame(4);
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 0);
				}
				else
				{
					ballSprite.move(-1, 0);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path shared by stroke 6 variant 3 and stroke 3 variants 2 and 3. The ball moves right
	 * and down while player3Sprite changes frame and, between x 161 and 170, is placed 5 pixels
	 * right of and 34 above it. Past 170 the shot scores.
	 */
	private void moveShotRightDown()
	{
		++frameTick;
		int shotX = ballSprite.getX();
		if (shotX >= 100 && shotX <= 130)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 0);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 130 && shotX <= 140)
		{
			ballSprite.setFrame(2);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 0);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 140 && shotX <= 160)
		{
			ballSprite.setFrame(3);
			player3Sprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 0);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 160 && shotX <= 170)
		{
			ballSprite.setFrame(2);
			player3Sprite.setPosition(ballSprite.getX() + 5, ballSprite.getY() - 34);
			player3Sprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 0);
				}
				else
				{
					ballSprite.move(1, 1);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path shared by stroke 6 variant 1 and stroke 3 variant 1. The ball moves right 1 pixel
	 * a frame, and between 186 and 190 player3Sprite is placed 30 pixels left of and 35 above it.
	 * Past 190 the shot scores.
	 */
	private void moveShotRightWide()
	{
		++frameTick;
		int shotX = ballSprite.getX();
		if (shotX >= 100 && shotX <= 130)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 0);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 130 && shotX <= 180)
		{
			ballSprite.setFrame(2);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 0);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 180 && shotX <= 185)
		{
			ballSprite.setFrame(3);
			player3Sprite.setFrame(1);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 0);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 185 && shotX <= 190)
		{
			ballSprite.setFrame(2);
			player3Sprite.setPosition(ballSprite.getX() - 30, ballSprite.getY() - 35);
			player3Sprite.setFrame(2);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 0);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path for stroke 9, variant 1. The ball moves right and down, and between 176 and 180
	 * player4Sprite is placed 24 pixels left of and 42 above it. Past 180 the shot scores.
	 */
	private void moveShotRightDrive()
	{
		++frameTick;
		int shotX = ballSprite.getX();
		if (shotX >= 100 && shotX <= 140)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX >= 140 && shotX <= 170)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 170 && shotX <= 175)
		{
			ballSprite.setFrame(2);
			player4Sprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 175 && shotX <= 180)
		{
			ballSprite.setFrame(2);
			player4Sprite.setPosition(ballSprite.getX() - 24, ballSprite.getY() - 42);
			player4Sprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path for stroke 9, variant 3. The ball moves right and down, and between 166 and 170
	 * player4Sprite sits 40 pixels above it. Past 170 the shot scores.
	 */
	private void moveShotRightLift()
	{
		++frameTick;
		int shotX = ballSprite.getX();
		if (shotX >= 100 && shotX <= 140)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(2, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 140 && shotX <= 160)
		{
			player4Sprite.setFrame(1);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 160 && shotX <= 165)
		{
			ballSprite.setFrame(2);
			player4Sprite.setFrame(1);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 165 && shotX <= 170)
		{
			ballSprite.setFrame(2);
			player4Sprite.setPosition(ballSprite.getX(), ballSprite.getY() - 40);
			player4Sprite.setFrame(2);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path shared by stroke 1 variant 2 and stroke 4 variant 2. The ball moves left 3 pixels
	 * on many early frames and then 1 pixel. Between 41 and 50 the umpire shows frame 4 and
	 * player1Sprite is placed 15 pixels left of and 12 above the ball.
	 */
	private void moveShotLeftCut()
	{
		++frameTick;
		int shotX = ballSprite.getX();
		if (shotX > 100 && shotX <= 140)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-3, -1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-3, -1);
				}
				else
				{
					ballSprite.move(-1, 0);
				}
			}
		}
		else if (shotX > 70 && shotX <= 100)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 0);
				}
				else
				{
					ballSprite.move(-1, -1);
				}
			}
		}
		else if (shotX > 50 && shotX <= 750)
		{
			ballSprite.setFrame(2);
			player1Sprite.setFrame(5);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 0);
				}
				else
				{
					ballSprite.move(-1, 0);
				}
			}
		}
		else if (shotX > 40 && shotX <= 50)
		{
			ballSprite.setFrame(2);
			umpireSprite.setFrame(4);
			player1Sprite.setPosition(ballSprite.getX() - 15, ballSprite.getY() - 12);
			player1Sprite.setFrame(6);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 0);
				}
				else
				{
					ballSprite.move(-1, 1);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path for stroke 6, variant 2. The ball moves right, with ballAnimating already on from
	 * x 161. Between 191 and 200 player3Sprite is placed just up and left of the ball and the
	 * umpire shows frame 4, and past 200 the shot scores.
	 */
	private void moveShotRightCut()
	{
		++frameTick;
		int shotX = ballSprite.getX();
		if (shotX >= 100 && shotX <= 160)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, -1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 0);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 160 && shotX <= 190)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 0);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
			ballAnimating = true;
		}
		else if (shotX > 190 && shotX <= 200)
		{
			ballSprite.setFrame(3);
			player3Sprite.setPosition(ballSprite.getX() - 2, ballSprite.getY() - 2);
			player3Sprite.setFrame(5);
			umpireSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 0);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 0);
				}
				else
				{
					ballSprite.move(1, 0);
					player3Sprite.setFrame(6);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path for stroke 9, variant 2. The ball moves right and down, and between 166 and 170
	 * player4Sprite is placed 4 pixels right of the ball while the umpire shows frame 4. Past 170
	 * the shot scores.
	 */
	private void moveShotRightSide()
	{
		++frameTick;
		int shotX = ballSprite.getX();
		if (shotX >= 100 && shotX <= 130)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(2, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 130 && shotX <= 160)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 160 && shotX <= 165)
		{
			ballSprite.setFrame(3);
			player4Sprite.setFrame(5);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
		}
		else if (shotX > 165 && shotX <= 170)
		{
			player4Sprite.setPosition(ballSprite.getX() + 4, ballSprite.getY());
			player4Sprite.setFrame(6);
			umpireSprite.setFrame(4);
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(1, 1);
				}
				else
				{
					ballSprite.move(1, 0);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path for stroke 8, variant 2, banded on y. The ball falls towards the bowler, and
	 * between y 241 and 245 the bowler sprite switches to frame 8 and is placed 1 pixel left of
	 * and 52 above the ball. Past 245 the shot scores.
	 */
	private void moveShotDownLeft()
	{
		++frameTick;
		int shotY = ballSprite.getY();
		if (shotY >= 110 && shotY <= 160)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 1);
				}
				else
				{
					ballSprite.move(0, 1);
				}
			}
		}
		else if (shotY > 160 && shotY <= 180)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 2);
				}
				else
				{
					ballSprite.move(0, 2);
				}
			}
		}
		else if (shotY > 180 && shotY <= 220)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 1);
				}
				else
				{
					ballSprite.move(0, 1);
				}
			}
		}
		else if (shotY > 220 && shotY <= 240)
		{
			ballSprite.setFrame(4);
			bowlerSprite.setFrame(7);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 1);
				}
				else
				{
					ballSprite.move(0, 1);
				}
			}
		}
		else if (shotY > 240 && shotY <= 245)
		{
			ballSprite.setFrame(3);
			bowlerSprite.setFrame(8);
			bowlerSprite.setPosition(ballSprite.getX() - 1, ballSprite.getY() - 52);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(-1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(-1, 1);
				}
				else
				{
					ballSprite.move(-1, 2);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	/**
	 * Shot path for stroke 8, variants 1 and 3. This path is like moveShotDownLeft, but the bowler
	 * uses frames 5 and 6 and is placed 30 pixels left of the ball. Past y 245 the shot scores.
	 */
	private void moveShotDownRight()
	{
		++frameTick;
		int shotY = ballSprite.getY();
		if (shotY >= 110 && shotY <= 160)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(1, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 1);
				}
				else
				{
					ballSprite.move(0, 1);
				}
			}
		}
		else if (shotY > 160 && shotY <= 180)
		{
			ballSprite.setFrame(3);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 1);
				}
				else
				{
					ballSprite.move(0, 1);
				}
			}
		}
		else if (shotY > 180 && shotY <= 220)
		{
			ballSprite.setFrame(4);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 1);
				}
				else
				{
					ballSprite.move(0, 1);
				}
			}
		}
		else if (shotY > 220 && shotY <= 240)
		{
			ballSprite.setFrame(4);
			bowlerSprite.setFrame(5);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 1);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 1);
				}
				else
				{
					ballSprite.move(0, 1);
				}
			}
		}
		else if (shotY > 240 && shotY <= 245)
		{
			ballSprite.setFrame(3);
			bowlerSprite.setPosition(ballSprite.getX() - 30, ballSprite.getY() - 52);
			bowlerSprite.setFrame(6);
			if (frameTick % 2 == 0)
			{
				ballSprite.move(0, 2);
			}
			else
			{
				if (frameTick % 3 == 0)
				{
					ballSprite.move(0, 2);
				}
				else
				{
					ballSprite.move(2, 3);
				}
			}
			ballAnimating = true;
		}
		else
		{
			addRuns();
			nextBall();
		}
	}

	public final void setState(byte newState)
	{
		// The owner sets 3 to start play. runFrame's match logic and handleKey's stroke handling
		// only act in that state.
		state = newState;
	}

	public final int getState()
	{
		return state;
	}

	private int randomWithBase(int base)
	{
		// Adds 0 to 9 to base. The remainder is taken before Math.abs, so a draw of -17 gives -7,
		// which becomes 7.
		return Math.abs(random.nextInt() % 10) + base;
	}

	/**
	 * Package-level static accessors expose the stroke arrays to other classes in the package.
	 * setStrokeSprites returns its argument, so it can be used inside an assignment expression.
	 */
	static Sprite[] setStrokeSprites(GameScreen screen, Sprite[] sprites)
	{
		screen.strokeSprites = sprites;
		return sprites;
	}

	static Sprite[] getStrokeSprites(GameScreen screen)
	{
		return screen.strokeSprites;
	}

	static int[] getStrokeWidths(GameScreen screen)
	{
		return screen.strokeWidths;
	}

	static int[] getStrokeHeights(GameScreen screen)
	{
		return screen.strokeHeights;
	}
}
