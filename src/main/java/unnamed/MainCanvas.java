/*
 * Runs a fixed 240x320 full-screen game shell around a cricket match. The screens are a splash, a
 * logo shown while loading, the main menu, help, about, exit and more-games confirmations, venue,
 * day/night and overs pickers, a pause menu and a leave-game confirmation. While a match is being
 * played, drawing and input go to GameScreen. The byte screenState picks what paint draws and what
 * the background thread does on each pass of run, and keyPressed moves between states. Pointer
 * presses only highlight an item; a release inside a box calls keyPressed with KEY_NUM5, so taps
 * reuse the keypad path. Unlocked venue and overs counts persist as "venues:overs" in record 1 of
 * the record store streetcricket_rms.
 */
package unnamed;

import com.tt.j2me.main.TTAppMIDlet;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Runnable supplies the loop thread started by the constructor, and CommandListener handles the
 * single Back command.
 */
public final class MainCanvas extends BaseCanvas implements Runnable, CommandListener {
   public TTAppMIDlet midlet;
   public TextLoader textLoader;
   /**
    * Created when a venue is confirmed and reused if the player backs out of the theme screen; set
    * back to null after leaving a game through the leave-game confirmation.
    */
   private GameScreen match;
   private RecordStoreHelper store;
   /**
    * Volatile because input callbacks write it while the run thread reads it. Values used: 0
    * splash, 1 logo/loading, 2 main menu, 3 match, 6 help, 7 about, 8 exit confirm, 11 more games,
    * 12 venue, 13 day/night, 14 overs, 15 pause, 16 leave-game confirm.
    */
   private volatile byte screenState = -1;
   /**
    * State that back (-7) returns to, or -1 when none. It is set to 2 when a menu item is
    * confirmed and to 15 from the pause menu; the confirm screens test it for 15 to tell leaving a
    * match from exiting the app.
    */
   private byte backState = -1;
   /**
    * Counts run passes spent in state 1; any key, or a release on screen, jumps it straight to
    * GameConfig.loadingPasses.
    */
   private int loadProgress = 0;
   private Image menuBackground;
   private Image splashImage;
   private Image logoImage;
   private Image exitImage;
   private Image exitTextImage;
   private Image yesImage;
   private Image yesSelectedImage;
   private Image noImage;
   private Image noSelectedImage;
   private Image aboutUsTitleImage;
   private Image aboutUsTextImage;
   private Image helpTitleImage;
   private Image moreGamesTitleImage;
   private Image moreGamesTextImage;
   private Image selectVenueImage;
   private Image venue1Image;
   private Image venue2Image;
   private Image venue3Image;
   private Image venue4Image;
   private Image backgroundTabImage;
   private Image gameModeImage;
   private Image selectOverImage;
   private Image day1Image;
   private Image night1Image;
   private Image day2Image;
   private Image night2Image;
   private Image day3Image;
   private Image night3Image;
   private Image day4Image;
   private Image night4Image;
   public Image pauseImage1;
   public Image pauseImage2;
   private Image fiveOvers1Image;
   private Image fiveOvers2Image;
   private Image tenOvers1Image;
   private Image tenOvers2Image;
   private Image fifteenOvers1Image;
   private Image fifteenOvers2Image;
   public Image leaveGameImage1;
   public Image leaveGameImage2;
   private Image resumeImage1;
   private Image resumeImage2;
   private Image onImage;
   private Image offImage;
   private Image soundImage;
   private Image helpImage1;
   private Image helpImage2;
   private Image leaveGameTitleImage;
   private Image leaveGameTextImage;
   private Image tenOversLockedImage;
   private Image fifteenOversLockedImage;
   private Image lockImage;
   private Image venueSelectionImage;
   private Image themeSelectionImage;
   public Image themeImage;
   /**
    * -1 means nothing highlighted. Otherwise it is the row or tile index on the current screen,
    * set by pointer presses or commandAction and consumed by keyPressed.
    */
   public int selectedIndex = -1;
   /**
    * Loop condition for run; cleared just before the app exits.
    */
   private boolean running = true;
   /**
    * Result of initialize; while false, keyPressed ignores every key.
    */
   private boolean initialized = false;
   private String[] helpLines;
   private String[] menuItems;
   private String overlayText = "";
   /**
    * In state 6, run lowers it by 2 every 50 ms until it passes -1060, then wraps it to 300;
    * leaving help resets it to 100.
    */
   private int scrollPosition = 100;
   private boolean noPressed = false;
   /**
    * Set by pointerPressed inside a yes box (or a match hot zone) and consumed by pointerReleased,
    * which turns it into -6. While set, paint shows the highlighted yes image.
    */
   public boolean yesPressed = false;
   private Command backCommand = new Command("Back", Command.BACK, 1);
   /**
    * One-based counts: venue tile i (0-based) can be picked when i + 1 <= unlockedVenues, and
    * overs row i when i + 1 <= unlockedOvers. Both start at 1, so only the first venue and five
    * overs are open on a fresh store.
    */
   public int unlockedVenues = 1;
   public int unlockedOvers = 1;
   private Image[] menuImages;
   private Image[] menuSelectedImages;
   /**
    * Index 0 is the "on" image and index 1 the "off" image, drawn beside menu row 1.
    */
   private Image[] soundToggleImages;
   /**
    * Last y seen while dragging on the help screen, used to compute each drag step; -1 after
    * release.
    */
   private int lastDragY = -1;
   /**
    * Pixel offset subtracted from every help line's y; pointerDragged keeps it within 0..380.
    */
   private int helpScroll = 0;
   /**
    * "Locked" is drawn only while this is below 100. A locked pick sets it to 0, and run adds 1
    * per pass in states 12 and 14, so the message clears after 100 passes. 100 means hidden.
    */
   private int lockedTicks = 100;
   /**
    * -1 when idle. Confirming the sound item sets it to 0, and run adds one per pass; on the pass
    * where it exceeds 20, sound toggles and it returns to -1. The toggle therefore lands about 22
    * passes after the key.
    */
   private int autoTimer = -1;
   /**
    * Press and release points feed getSwipeCode, which resets all four to -1 after each use.
    */
   private int pressX;
   private int releaseX;
   private int pressY;
   private int releaseY;
   /**
    * One-based venue chosen on the venue screen (1..4), 0 until the first choice. It selects the
    * day/night images and the theme file names.
    */
   private int venueIndex = 0;
   /**
    * Stops hideNotify and showNotify from stopping or restarting music more than once per
    * hide/show cycle.
    */
   private boolean paused = false;

   /**
    * Order matters: full-screen mode is set first, then images, text and saved progress load
    * before state 0 is shown, and the run thread starts last, so its first pass already sees the
    * splash state.
    */
   public MainCanvas(TTAppMIDlet midlet) {
      this.setFullScreenMode(true);
      // If loading throws, the canvas still shows, but keyPressed stays inert.
      this.initialized = this.initialize(midlet);
      this.addCommand(this.backCommand);
      this.setCommandListener(this);
      this.setScreenState((byte)0);
      (new Thread(this)).start();
   }

   /**
    * Builds the resource path "/image/full/<name>.png". For example, "venue2" becomes
    * "/image/full/venue2.png". When the image can't be created, the error is printed and null is
    * returned, so callers may store null images.
    */
   public static Image loadImage(String name) {
      Image image = null;

      try {
         name = "/image/full/" + name + ".png";
         image = Image.createImage(name);
      } catch (Exception e) {
         System.out.println("Exception in creating Image " + name);
         System.out.println("Exception is " + e.toString());
      }

      return image;
   }

   /**
    * textLoader must exist before loadImages because the menu item names come from a text file.
    * Any exception, such as a record without the ":" separator or with a non-numeric field, makes
    * this return false, and the method skips writing progress back.
    */
   private boolean initialize(TTAppMIDlet midlet) {
      try {
         this.midlet = midlet;
         this.textLoader = new TextLoader();
         this.store = new RecordStoreHelper();
         SoundManager.getInstance().startLoading();
         // Appends the MIDlet-Version attribute to the shared version prefix.
         AppInfo.versionPrefix = AppInfo.versionPrefix + midlet.getAppProperty("MIDlet-Version");
         String registrationUrl = midlet.getAppProperty("Registration-URL");
         // GameConfig.registrationUrl keeps its existing value unless the attribute is present.
         if (registrationUrl != null) {
            GameConfig.registrationUrl = registrationUrl;
         }
         this.loadImages();
         String[] venuesAndOvers = null;
         this.store.openStore("streetcricket_rms");
         // Only a store that already has records is parsed; a fresh store leaves both counts at 1.
         if (this.store.hasRecords()) {
            String data = this.store.readRecord(1);
            // The record text is split on ":". For example, "3:2" yields unlockedVenues 3 and
            // unlockedOvers 2.
            venuesAndOvers = TextLoader.split(data.trim(), ":");
            if (venuesAndOvers != null) {
               this.unlockedVenues = Integer.parseInt(venuesAndOvers[0]);
               this.unlockedOvers = Integer.parseInt(venuesAndOvers[1]);
            } else {
               this.unlockedVenues = 1;
               this.unlockedOvers = 1;
            }
         }

         // The store is closed before saveProgress reopens it. On a first run, this writes "1:1"
         // as the store's first record.
         this.store.closeStore();
         this.saveProgress();
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   private void loadImages() {
      this.splashImage = loadImage("splash");
      this.logoImage = loadImage("logo");
      loadImage("popup");
      loadImage("button_bg");
      this.exitImage = loadImage("exit");
      this.exitTextImage = loadImage("exit_text");
      this.yesImage = loadImage("yes1");
      this.yesSelectedImage = loadImage("yes2");
      this.noImage = loadImage("no1");
      this.noSelectedImage = loadImage("no2");
      this.aboutUsTitleImage = loadImage("aboutus_text");
      this.aboutUsTextImage = loadImage("about_us_text");
      loadImage("back1");
      loadImage("back2");
      this.helpTitleImage = loadImage("help");
      this.moreGamesTitleImage = loadImage("moregames");
      this.moreGamesTextImage = loadImage("moregames_text");
      this.selectVenueImage = loadImage("select_venue");
      this.venue1Image = loadImage("venue1");
      this.venue2Image = loadImage("venue2");
      this.venue3Image = loadImage("venue3");
      this.venue4Image = loadImage("venue4");
      this.backgroundTabImage = loadImage("bg_tab");
      this.gameModeImage = loadImage("game_mode");
      this.day1Image = loadImage("day1");
      this.night1Image = loadImage("night1");
      this.day2Image = loadImage("day2");
      this.night2Image = loadImage("night2");
      this.day3Image = loadImage("day3");
      this.night3Image = loadImage("night3");
      this.day4Image = loadImage("day4");
      this.night4Image = loadImage("night4");
      this.selectOverImage = loadImage("select_over");
      this.fiveOvers1Image = loadImage("5overs1");
      this.fiveOvers2Image = loadImage("5overs2");
      this.tenOvers1Image = loadImage("10overs1");
      this.tenOvers2Image = loadImage("10overs2");
      this.fifteenOvers1Image = loadImage("15overs1");
      this.fifteenOvers2Image = loadImage("15overs2");
      this.pauseImage1 = loadImage("pause1");
      this.pauseImage2 = loadImage("pause2");
      this.leaveGameImage1 = loadImage("leavegame1");
      this.leaveGameImage2 = loadImage("leavegame2");
      this.resumeImage1 = loadImage("resume1");
      this.resumeImage2 = loadImage("resume2");
      this.soundImage = loadImage("sound");
      this.onImage = loadImage("on");
      this.offImage = loadImage("off");
      this.helpImage1 = loadImage("help1");
      this.helpImage2 = loadImage("help2");
      this.leaveGameTitleImage = loadImage("leavegame");
      this.leaveGameTextImage = loadImage("leave-game-text");
      this.venueSelectionImage = loadImage("onclick_selection");
      this.themeSelectionImage = loadImage("onclick_selection1");
      this.tenOversLockedImage = loadImage("10overs_locked");
      this.fifteenOversLockedImage = loadImage("15overs_locked");
      this.lockImage = loadImage("onlock");
      // Expects at least six names in "mainmenu_full". Fewer names make the loop below index past
      // the array, and initialize then fails.
      this.menuItems = this.textLoader.loadText("mainmenu_full");
      // Six rows for both the normal and highlighted menu images, indexed like selectedIndex on
      // the main menu.
      this.menuImages = new Image[6];
      this.menuSelectedImages = new Image[6];
      this.soundToggleImages = new Image[2];
      this.soundToggleImages[0] = loadImage("on");
      this.soundToggleImages[1] = loadImage("off");

      for(int i = 0; i < this.menuImages.length; ++i) {
         // The item named "sound" uses one image for both states. Every other item loads "<name>1"
         // as normal and "<name>2" as highlighted; for example, "help" loads help1 and help2.
         if (this.menuItems[i].equals("sound")) {
            this.menuImages[i] = loadImage(this.menuItems[i]);
            this.menuSelectedImages[i] = loadImage(this.menuItems[i]);
         } else {
            this.menuImages[i] = loadImage(this.menuItems[i] + "1");
            this.menuSelectedImages[i] = loadImage(this.menuItems[i] + "2");
         }
      }

   }

   /**
    * Serializes the two counts as "venues:overs". For example, 2 venues and 1 overs becomes "2:1".
    * Record 1 is overwritten when the store already has records; otherwise the string is added as
    * the first record.
    */
   public final void saveProgress() {
      this.store.openStore("streetcricket_rms");
      if (this.store.hasRecords()) {
         this.store.updateRecord(1, "" + this.unlockedVenues + ":" + this.unlockedOvers);
      } else {
         this.store.addRecord("" + this.unlockedVenues + ":" + this.unlockedOvers);
      }

      this.store.closeStore();
   }

   /**
    * Drops the splash and logo references before a match starts.
    */
   private void releaseImages() {
      this.splashImage = null;
      this.logoImage = null;
   }

   /**
    * refresh calls serviceRepaints, so the new screen is painted before this returns.
    */
   public final void setScreenState(byte state) {
      this.screenState = state;
      this.refresh();
   }

   private void setBackState(byte state) {
      this.backState = state;
      this.refresh();
   }

   /**
    * Coordinates assume a 240x320 screen with its centre at (120,160). Each case draws one screen
    * in full, and states 4, 5, 9 and 10 draw nothing here.
    */
   public final void paint(Graphics g) {
      switch(this.screenState) {
      case 0:
         g.setColor(0);
         g.fillRect(0, 0, 240, 320);
         g.drawImage(this.splashImage, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
         break;
      case 1:
         g.drawImage(this.logoImage, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
         break;
      case 2:
         this.drawBackground(g);
         // Menu rows start at y 20 and step 50, giving tops at 20, 70, 120, 170, 220 and 270. Each
         // row is centred as (240 - width) / 2; for example, an 86-pixel image sits at x 77.
         int y = 20;

         for(int index = 0; index < this.menuImages.length; ++index) {
            if (this.selectedIndex == index) {
               g.drawImage(this.menuSelectedImages[index], (240 - this.menuSelectedImages[index].getWidth()) / 2, y, Graphics.TOP | Graphics.LEFT);
            } else {
               g.drawImage(this.menuImages[index], (240 - this.menuImages[index].getWidth()) / 2, y, Graphics.TOP | Graphics.LEFT);
            }

            // Row 1 gets the on/off marker at x 135, 3 pixels below its top. If the "on" image is
            // missing, the "off" image is drawn whatever the sound setting.
            if (index == 1 && this.soundToggleImages != null) {
               if (this.soundToggleImages[0] != null) {
                  if (SoundManager.isSoundEnabled()) {
                     g.drawImage(this.soundToggleImages[0], 135, y + 3, Graphics.TOP | Graphics.LEFT);
                  } else {
                     g.drawImage(this.soundToggleImages[1], 135, y + 3, Graphics.TOP | Graphics.LEFT);
                  }
               } else {
                  g.drawImage(this.soundToggleImages[1], 135, y + 3, Graphics.TOP | Graphics.LEFT);
               }
            }

            y += 50;
         }
         break;
      case 3:
         this.match.paint(g);
         break;
      case 4:
      case 5:
      case 9:
      case 10:
      default:
         break;
      case 6:
         this.drawBackground(g);
         g.drawImage(this.backgroundTabImage, 120, 150, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.helpTitleImage, 120, 20, Graphics.HCENTER | Graphics.VCENTER);
         g.setColor(0xFFFFFF);
         // The clip covers y 50..260, so scrolled lines vanish under the title rather than drawing
         // over it; the full clip is restored below.
         g.setClip(0, 50, 240, 210);
         g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
         if (this.helpLines != null) {
            for(int line = 1; line < this.helpLines.length; ++line) {
               g.drawString(this.helpLines[line], 120, 20 + line * 22 + 10 + (30 - this.helpScroll), Graphics.TOP | Graphics.HCENTER);
            }
         }

         g.setClip(0, 0, 240, 320);
         break;
      case 7:
         this.drawBackground(g);
         g.drawImage(this.backgroundTabImage, 120, 150, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.aboutUsTitleImage, 120, 20, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.aboutUsTextImage, 120, 145, Graphics.HCENTER | Graphics.VCENTER);
         break;
      case 8:
         this.drawBackground(g);
         g.drawImage(this.backgroundTabImage, 120, 150, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.exitImage, 120, 20, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.exitTextImage, 120, 130, Graphics.HCENTER | Graphics.VCENTER);
         // Yes at (60,240) and No at (180,240) match the pointer boxes x 27..90 and x 145..213
         // over y 210..255.
         if (this.yesPressed) {
            g.drawImage(this.yesSelectedImage, 60, 240, Graphics.HCENTER | Graphics.VCENTER);
         } else {
            g.drawImage(this.yesImage, 60, 240, Graphics.HCENTER | Graphics.VCENTER);
         }

         if (this.noPressed) {
            g.drawImage(this.noSelectedImage, 180, 240, Graphics.HCENTER | Graphics.VCENTER);
         } else {
            g.drawImage(this.noImage, 180, 240, Graphics.HCENTER | Graphics.VCENTER);
         }
         break;
      case 11:
         this.drawBackground(g);
         g.drawImage(this.backgroundTabImage, 120, 150, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.moreGamesTitleImage, 120, 20, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.moreGamesTextImage, 120, 130, Graphics.HCENTER | Graphics.VCENTER);
         if (this.yesPressed) {
            g.drawImage(this.yesSelectedImage, 60, 240, Graphics.HCENTER | Graphics.VCENTER);
         } else {
            g.drawImage(this.yesImage, 60, 240, Graphics.HCENTER | Graphics.VCENTER);
         }

         if (this.noPressed) {
            g.drawImage(this.noSelectedImage, 180, 240, Graphics.HCENTER | Graphics.VCENTER);
         } else {
            g.drawImage(this.noImage, 180, 240, Graphics.HCENTER | Graphics.VCENTER);
         }
         break;
      case 12:
         this.drawBackground(g);
         g.drawImage(this.backgroundTabImage, 120, 150, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.selectVenueImage, 120, 20, Graphics.HCENTER | Graphics.VCENTER);
         // Venue tiles form a 2x2 grid centred at (70,100), (170,100), (70,210) and (170,210),
         // indexed 0..3 in reading order.
         g.drawImage(this.venue1Image, 70, 100, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.venue2Image, 170, 100, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.venue3Image, 70, 210, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.venue4Image, 170, 210, Graphics.HCENTER | Graphics.VCENTER);
         // Tile 0 never gets a lock. Tile k (k >= 1) gets a lock while unlockedVenues <= k, which
         // is why these thresholds are 2, 3 and 4.
         if (this.unlockedVenues < 2) {
            g.drawImage(this.lockImage, 170, 95, Graphics.HCENTER | Graphics.VCENTER);
         }

         if (this.unlockedVenues < 3) {
            g.drawImage(this.lockImage, 70, 205, Graphics.HCENTER | Graphics.VCENTER);
         }

         if (this.unlockedVenues < 4) {
            g.drawImage(this.lockImage, 170, 205, Graphics.HCENTER | Graphics.VCENTER);
         }

         // The frame and message are drawn only when the highlighted tile is within the unlocked
         // count. A selectedIndex of -1 passes this test but matches no frame position.
         if (this.unlockedVenues >= this.selectedIndex + 1) {
            if (this.selectedIndex == 0) {
               g.drawImage(this.venueSelectionImage, 70, 95, Graphics.HCENTER | Graphics.VCENTER);
            } else if (this.selectedIndex == 1) {
               g.drawImage(this.venueSelectionImage, 170, 95, Graphics.HCENTER | Graphics.VCENTER);
            } else if (this.selectedIndex == 2) {
               g.drawImage(this.venueSelectionImage, 70, 205, Graphics.HCENTER | Graphics.VCENTER);
            } else if (this.selectedIndex == 3) {
               g.drawImage(this.venueSelectionImage, 170, 205, Graphics.HCENTER | Graphics.VCENTER);
            }

            if (this.lockedTicks < 100) {
               g.setColor(0xFF0000);
               g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
               g.drawString("Locked", 120, 97 + 42, Graphics.TOP | Graphics.HCENTER);
            }
         }
         break;
      case 13:
         this.drawBackground(g);
         g.drawImage(this.backgroundTabImage, 120, 150, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.gameModeImage, 120, 20, Graphics.HCENTER | Graphics.VCENTER);
         // Drawn only once a match object exists. A venueIndex outside 1..4 shows no day/night
         // images.
         if (this.match != null) {
            switch(this.venueIndex) {
            case 1:
               g.drawImage(this.day1Image, 120, 90, Graphics.HCENTER | Graphics.VCENTER);
               g.drawImage(this.night1Image, 120, 205, Graphics.HCENTER | Graphics.VCENTER);
               break;
            case 2:
               g.drawImage(this.day2Image, 120, 90, Graphics.HCENTER | Graphics.VCENTER);
               g.drawImage(this.night2Image, 120, 205, Graphics.HCENTER | Graphics.VCENTER);
               break;
            case 3:
               g.drawImage(this.day3Image, 120, 90, Graphics.HCENTER | Graphics.VCENTER);
               g.drawImage(this.night3Image, 120, 205, Graphics.HCENTER | Graphics.VCENTER);
               break;
            case 4:
               g.drawImage(this.day4Image, 120, 90, Graphics.HCENTER | Graphics.VCENTER);
               g.drawImage(this.night4Image, 120, 205, Graphics.HCENTER | Graphics.VCENTER);
            }

            // Index 0 frames the day image (y 90) and index 1 the night image (y 205), matching
            // the pointer boxes in pointerPressed.
            if (this.selectedIndex == 0) {
               g.drawImage(this.themeSelectionImage, 120, 90, Graphics.HCENTER | Graphics.VCENTER);
            } else if (this.selectedIndex == 1) {
               g.drawImage(this.themeSelectionImage, 120, 205, Graphics.HCENTER | Graphics.VCENTER);
            }

            g.drawString(this.overlayText, 0, 0, Graphics.TOP | Graphics.HCENTER);
         }
         break;
      case 14:
         this.drawBackground(g);
         g.drawImage(this.backgroundTabImage, 120, 150, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.selectOverImage, 120, 20, Graphics.HCENTER | Graphics.VCENTER);
         // Five overs (row 0, y 80) is always selectable; the "2" images are the highlighted
         // versions.
         if (this.selectedIndex == 0) {
            g.drawImage(this.fiveOvers2Image, 120, 80, Graphics.HCENTER | Graphics.VCENTER);
         } else {
            g.drawImage(this.fiveOvers1Image, 120, 80, Graphics.HCENTER | Graphics.VCENTER);
         }

         // When more venues are unlocked than the chosen venue number, all three overs rows show
         // as open. For example, unlockedVenues 3 with venueIndex 2 shows 10 and 15 overs
         // unlocked, whatever unlockedOvers is.
         if (this.unlockedVenues > this.venueIndex) {
            if (this.selectedIndex == 1) {
               g.drawImage(this.tenOvers2Image, 120, 150, Graphics.HCENTER | Graphics.VCENTER);
            } else {
               g.drawImage(this.tenOvers1Image, 120, 150, Graphics.HCENTER | Graphics.VCENTER);
            }

            if (this.selectedIndex == 2) {
               g.drawImage(this.fifteenOvers2Image, 120, 220, Graphics.HCENTER | Graphics.VCENTER);
            } else {
               g.drawImage(this.fifteenOvers1Image, 120, 220, Graphics.HCENTER | Graphics.VCENTER);
            }
         } else {
            // Otherwise 10 overs needs unlockedOvers >= 2 and 15 overs needs >= 3; below that the
            // locked artwork replaces the row.
            if (this.unlockedOvers < 2) {
               g.drawImage(this.tenOversLockedImage, 120, 150, Graphics.HCENTER | Graphics.VCENTER);
            } else if (this.selectedIndex == 1) {
               g.drawImage(this.tenOvers2Image, 120, 150, Graphics.HCENTER | Graphics.VCENTER);
            } else {
               g.drawImage(this.tenOvers1Image, 120, 150, Graphics.HCENTER | Graphics.VCENTER);
            }

            if (this.unlockedOvers < 3) {
               g.drawImage(this.fifteenOversLockedImage, 120, 220, Graphics.HCENTER | Graphics.VCENTER);
            } else if (this.selectedIndex == 2) {
               g.drawImage(this.fifteenOvers2Image, 120, 220, Graphics.HCENTER | Graphics.VCENTER);
            } else {
               g.drawImage(this.fifteenOvers1Image, 120, 220, Graphics.HCENTER | Graphics.VCENTER);
            }

            if (this.unlockedOvers >= this.selectedIndex + 1 && this.lockedTicks < 100) {
               g.setColor(0xFF0000);
               g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
               g.drawString("Locked", 120, 52 + 46, Graphics.TOP | Graphics.HCENTER);
            }
         }
         break;
      case 15:
         this.drawBackground(g);
         // Pause rows: resume y 80 (index 0), sound label y 135 with its on/off marker at
         // (160,123) (index 1), help y 190 (index 2), leave game y 245 (index 3).
         g.drawImage(this.soundImage, 120, 135, Graphics.HCENTER | Graphics.VCENTER);
         if (this.selectedIndex == 3) {
            g.drawImage(this.leaveGameImage2, 120, 245, Graphics.HCENTER | Graphics.VCENTER);
         } else {
            g.drawImage(this.leaveGameImage1, 120, 245, Graphics.HCENTER | Graphics.VCENTER);
         }

         if (this.selectedIndex == 0) {
            g.drawImage(this.resumeImage2, 120, 80, Graphics.HCENTER | Graphics.VCENTER);
         } else {
            g.drawImage(this.resumeImage1, 120, 80, Graphics.HCENTER | Graphics.VCENTER);
         }

         if (SoundManager.isSoundEnabled()) {
            g.drawImage(this.onImage, 160, 123, Graphics.HCENTER | Graphics.VCENTER);
         } else {
            g.drawImage(this.offImage, 160, 123, Graphics.HCENTER | Graphics.VCENTER);
         }

         if (this.selectedIndex == 2) {
            g.drawImage(this.helpImage2, 120, 190, Graphics.HCENTER | Graphics.VCENTER);
         } else {
            g.drawImage(this.helpImage1, 120, 190, Graphics.HCENTER | Graphics.VCENTER);
         }
         break;
      case 16:
         this.drawBackground(g);
         g.drawImage(this.backgroundTabImage, 120, 150, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.leaveGameTitleImage, 120, 20, Graphics.HCENTER | Graphics.VCENTER);
         g.drawImage(this.leaveGameTextImage, 120, 120, Graphics.HCENTER | Graphics.VCENTER);
         if (this.yesPressed) {
            g.drawImage(this.yesSelectedImage, 60, 240, Graphics.HCENTER | Graphics.VCENTER);
         } else {
            g.drawImage(this.yesImage, 60, 240, Graphics.HCENTER | Graphics.VCENTER);
         }

         if (this.noPressed) {
            g.drawImage(this.noSelectedImage, 180, 240, Graphics.HCENTER | Graphics.VCENTER);
         } else {
            g.drawImage(this.noImage, 180, 240, Graphics.HCENTER | Graphics.VCENTER);
         }
      }

   }

   /**
    * menuBackground is loaded during the logo state, so screens that call this draw it only after
    * loading has run.
    */
   public final void drawBackground(Graphics g) {
      g.drawImage(this.menuBackground, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
   }

   public final void refresh() {
      this.repaint();
      this.serviceRepaints();
   }

   /**
    * Each pass acts on the current screenState. States with no work go straight back to the top of
    * the loop without sleeping, so pass-based counters advance as fast as the thread runs.
    */
   public final void run() {
      while(this.running) {
         switch(this.screenState) {
         case 0:
            try {
               // The splash stays for GameConfig.timeoutMillis, then the logo/loading state takes
               // over.
               Thread.sleep(GameConfig.timeoutMillis);
               this.setScreenState((byte)1);
            } catch (Exception e) {
            }
            break;
         case 1:
            try {
               this.menuBackground = loadImage("menubg");
               this.textLoader.loadText("softkey");
               this.textLoader.loadText("Pause");
               this.textLoader.loadText("Overs");
               // Each pass through the loop reloads the menu background and text and advances
               // loadProgress by one, so the logo screen stays up for GameConfig.loadingPasses
               // passes unless a key or tap sets loadProgress to the limit.
               if (this.loadProgress < GameConfig.loadingPasses) {
                  ++this.loadProgress;
                  Thread.sleep(1L);
                  Thread.yield();
               } else {
                  // Loading is done: the thread moves to the menu, starts the looping music and
                  // drops the splash and logo images, which are not drawn again.
                  Thread.sleep(1L);
                  Thread.yield();
                  this.setScreenState((byte)2);
                  SoundManager.getInstance().playLooped();
                  this.logoImage = null;
                  this.splashImage = null;
               }
            } catch (Exception e) {
            }
            break;
         case 2:
            // Delays the sound toggle set up by the menu's sound item. autoTimer counts 0, 1, …
            // 21, then the toggle fires and music starts or stops to match the new setting.
            if (this.autoTimer > 20) {
               this.autoTimer = -1;
               SoundManager.toggleSound();
               if (SoundManager.isSoundEnabled()) {
                  SoundManager.getInstance().playLooped();
               } else {
                  SoundManager.getInstance().stopSound();
               }

               this.refresh();
            } else if (this.autoTimer >= 0) {
               ++this.autoTimer;
            }
            break;
         case 3:
            // The match advances one frame per pass; any pacing lives in GameScreen.runFrame.
            this.match.runFrame();
            break;
         case 6:
            try {
               // The 50 ms sleep gives about 20 repaints a second on the help screen.
               if (this.scrollPosition > -1060) {
                  this.scrollPosition -= 2;
               } else {
                  this.scrollPosition = 300;
               }

               Thread.sleep(50L);
               this.refresh();
            } catch (Exception e) {
            }
            break;
         case 12:
         case 14:
            // Counts passes for the "Locked" message and repaints so it disappears once the count
            // reaches 100.
            ++this.lockedTicks;
            this.refresh();
            break;
         case 15:
            // The pause menu uses the same delayed sound toggle as the main menu. The labels after
            // it are empty, so control leaves the switch.
            if (this.autoTimer > 20) {
               this.autoTimer = -1;
               SoundManager.toggleSound();
               if (SoundManager.isSoundEnabled()) {
                  SoundManager.getInstance().playLooped();
               } else {
                  SoundManager.getInstance().stopSound();
               }

               this.refresh();
            } else if (this.autoTimer >= 0) {
               ++this.autoTimer;
            }
         case 4:
         case 5:
         case 7:
         case 8:
         case 9:
         case 10:
         case 11:
         case 13:
         case 16:
         }
      }

   }

   /**
    * Sets selectedIndex to 0 and repaints.
    */
   private void resetSelection(int toIndex) {
      this.selectedIndex = 0;
      this.refresh();
   }

   public final void keyPressed(int keyCode) {
      if (!this.initialized) {
         return;
      }

      // Game actions such as FIRE come from the device's key mapping. Raw key codes -6 and -7 are
      // compared separately, with -7 acting as back throughout.
      int key = this.getGameAction(keyCode);
      switch(this.screenState) {
      case 1:
         // Any key skips the remaining loading passes.
         this.loadProgress = GameConfig.loadingPasses;
         break;
      case 2:
         // -6 (left soft key), FIRE and KEY_NUM5 all confirm the highlighted item; pointer taps
         // reuse KEY_NUM5.
         if (keyCode == -6 || key == FIRE || keyCode == KEY_NUM5) {
            // Row actions: 0 opens venue select (with "Locked" hidden), 1 arms the delayed sound
            // toggle and stays on the menu, 2 loads help text, 3 more games, 4 about, 5 exit
            // confirmation.
            if (this.selectedIndex == 0) {
               this.selectedIndex = -1;
               this.lockedTicks = 100;
               this.setScreenState((byte)12);
            } else if (this.selectedIndex == 1) {
               this.autoTimer = 0;
            } else if (this.selectedIndex == 2) {
               this.helpLines = this.textLoader.loadText("help");
               this.setScreenState((byte)6);
            } else if (this.selectedIndex == 3) {
               this.setScreenState((byte)11);
            } else if (this.selectedIndex == 4) {
               this.setScreenState((byte)7);
            } else if (this.selectedIndex == 5) {
               this.setScreenState((byte)8);
            }

            // Runs after any confirm, including the sound row, so back from the next screen
            // returns to the menu.
            this.setBackState((byte)2);
         }
         break;
      case 3:
         this.match.handleKey(keyCode);
         break;
      case 6:
      case 7:
         // Leaving help clears its text and scroll state, so the next visit starts at the top. The
         // screen then returns to backState, which is 2 from the menu or 15 from pause.
         if (keyCode == -7) {
            if (this.helpLines != null) {
               this.helpLines = null;
               this.scrollPosition = 100;
               this.lastDragY = -1;
               this.helpScroll = 0;
            }

            this.setScreenState(this.backState);
            this.setBackState((byte)-1);
         }
         break;
      case 8:
      case 16:
         if (keyCode == -6 || key == FIRE || keyCode == KEY_NUM5) {
            // backState 15 means this confirm came from the pause menu, so yes abandons the match
            // and returns to the menu. Otherwise it exits the app: the loop flag is cleared first,
            // and the return skips the final refresh.
            if (this.backState == 15) {
               this.match = null;
               this.selectedIndex = -1;
               loadImage("popup");
               this.setScreenState((byte)2);
               this.setBackState((byte)-1);
            } else {
               this.running = false;
               this.midlet.exitApp();
               return;
            }
         } else if (keyCode == -7) {
            this.selectedIndex = -1;
            this.setScreenState(this.backState);
            this.setBackState((byte)-1);
         }
         break;
      case 11:
         // Yes stops the loop, exits the MIDlet and asks the platform to open an external address.
         // Only ConnectionNotFoundException is caught here.
         if (keyCode == -6) {
            try {
               this.running = false;
               this.midlet.exitApp();
               this.midlet.platformRequest("http://store.ovi.mobi");
            } catch (ConnectionNotFoundException e) {
            }
         } else if (keyCode == -7) {
            // backState is kept here, unlike on the other back paths.
            this.setScreenState(this.backState);
         }
         break;
      case 12:
         if (keyCode == -7) {
            this.setScreenState(this.backState);
            this.setBackState((byte)-1);
            break;
         }

         // A confirm does nothing until a tile is highlighted. For example, with unlockedVenues 2,
         // tiles 0 and 1 proceed, while tile 2 only resets lockedTicks to show "Locked".
         if ((keyCode == KEY_NUM5 || key == FIRE) && this.selectedIndex != -1) {
            if (this.selectedIndex + 1 <= this.unlockedVenues) {
               if (this.match == null) {
                  this.match = new GameScreen(this);
               }

               // Converts the 0-based tile to the 1-based venueIndex used for image and theme
               // names.
               if (this.selectedIndex == 0) {
                  this.venueIndex = 1;
               } else if (this.selectedIndex == 1) {
                  this.venueIndex = 2;
               } else if (this.selectedIndex == 2) {
                  this.venueIndex = 3;
               } else if (this.selectedIndex == 3) {
                  this.venueIndex = 4;
               }

               this.lockedTicks = 100;
               this.selectedIndex = -1;
               this.setScreenState((byte)13);
            } else {
               this.lockedTicks = 0;
            }
         }
         break;
      case 13:
         if (keyCode == -7) {
            this.setScreenState((byte)12);
         } else if ((keyCode == KEY_NUM5 || key == FIRE) && this.selectedIndex != -1) {
            // Theme files are named by time of day and venue. For example, venueIndex 3 with day
            // chosen loads "daytheme3" and "wicketday". The wicket image goes onto the match
            // created on the venue screen.
            if (this.selectedIndex == 0) {
               this.themeImage = loadImage("daytheme" + this.venueIndex);
               this.match.wicketImage = loadImage("wicketday");
            } else if (this.selectedIndex == 1) {
               this.themeImage = loadImage("nighttheme" + this.venueIndex);
               this.match.wicketImage = loadImage("wicketnight");
            }

            this.selectedIndex = -1;
            this.setScreenState((byte)14);
         }
         break;
      case 14:
         if (keyCode == -7) {
            this.setScreenState((byte)13);
         } else if ((keyCode == KEY_NUM5 || key == FIRE) && this.selectedIndex != -1) {
            // Start paths for unlocked venues and unlocked overs run the same steps.
            if (this.unlockedVenues > this.venueIndex) {
               // Rows 0, 1 and 2 map to 5, 10 and 15 overs.
               if (this.selectedIndex == 0) {
                  this.match.totalOvers = 5;
               } else if (this.selectedIndex == 1) {
                  this.match.totalOvers = 10;
               } else if (this.selectedIndex == 2) {
                  this.match.totalOvers = 15;
               }

               // Before play starts, menu music stops, splash and logo are released and the game
               // is initialised. Only then do the canvas and match both enter state 3, so the
               // first frame sees a set-up game.
               SoundManager.getInstance().stopSound();
               this.releaseImages();
               if (this.match != null) {
                  this.match.initGame();
               }

               this.resetSelection(0);
               this.setScreenState((byte)3);
               this.match.setState((byte)3);
            } else if (this.selectedIndex + 1 <= this.unlockedOvers) {
               if (this.selectedIndex == 0) {
                  this.match.totalOvers = 5;
               } else if (this.selectedIndex == 1) {
                  this.match.totalOvers = 10;
               } else if (this.selectedIndex == 2) {
                  this.match.totalOvers = 15;
               }

               SoundManager.getInstance().stopSound();
               this.releaseImages();
               if (this.match != null) {
                  this.match.initGame();
               }

               this.resetSelection(0);
               this.setScreenState((byte)3);
               this.match.setState((byte)3);
            } else {
               this.lockedTicks = 0;
            }
         }
         break;
      case 15:
         if (keyCode == KEY_NUM5 || key == FIRE) {
            switch(this.selectedIndex) {
            // Resume stops the pause-menu music and puts both the canvas and the match back in
            // state 3. Row 1 arms the delayed sound toggle, row 2 opens help and row 3 asks to
            // leave the game.
            case 0:
               SoundManager.getInstance().stopSound();
               this.setScreenState((byte)3);
               this.match.setState((byte)3);
               break;
            case 1:
               this.autoTimer = 0;
               break;
            case 2:
               this.helpLines = this.textLoader.loadText("help");
               this.setScreenState((byte)6);
               break;
            case 3:
               this.setScreenState((byte)16);
               break;
            default:
               break;
            }

            // Recording 15 makes back from help or leave-game return to pause, and tells the
            // leave-game confirm that a match is running.
            this.setBackState((byte)15);
         }
      }

      // Every key that reaches here triggers a repaint, even when no state changed.
      this.refresh();
   }

   /**
    * x is inclusive at both edges and y exclusive at both. For example, a point at y 20 is outside
    * a box whose top is 20, and a point at y 21 is inside.
    */
   private static boolean isInRect(int x, int y, int x1, int y1, int x2, int y2) {
      return x >= x1 && x <= x2 && y > y1 && y < y2;
   }

   /**
    * Negative coordinates are folded to positive with Math.abs. A press only highlights or arms;
    * actions happen in pointerReleased.
    */
   protected final void pointerPressed(int x, int y) {
      int positivePressX = Math.abs(x);
      int positivePressY = Math.abs(y);
      System.out.println("x= " + positivePressX + " y= " + positivePressY);
      this.pressX = positivePressX;
      this.pressY = positivePressY;
      switch(this.screenState) {
      case 2:
         if (isInRect(positivePressX, positivePressY, 75, 20, 160, 48)) {
            this.selectedIndex = 0;
         } else if (isInRect(positivePressX, positivePressY, 42, 72, 195, 99)) {
            this.selectedIndex = 1;
         } else if (isInRect(positivePressX, positivePressY, 80, 120, 156, 144)) {
            this.selectedIndex = 2;
         } else if (isInRect(positivePressX, positivePressY, 45, 180, 190, 195)) {
            this.selectedIndex = 3;
         } else if (isInRect(positivePressX, positivePressY, 25, 220, 212, 247)) {
            this.selectedIndex = 4;
         } else if (isInRect(positivePressX, positivePressY, 75, 265, 161, 298)) {
            this.selectedIndex = 5;
         }
         break;
      case 3:
         // During play (match state 3), a press in the 60x60 top-left corner arms yesPressed. In
         // match states 4, 5 and 6, the bottom strip x 30..210, y 270..320 does the same.
         if (this.match != null && this.match.getState() == 3) {
            if (isInRect(positivePressX, positivePressY, 0, 0, 60, 60)) {
               this.yesPressed = true;
            }
         } else if (this.match.getState() == 6 || this.match.getState() == 5 || this.match.getState() == 4) {
            if (isInRect(positivePressX, positivePressY, 30, 270, 210, 320)) {
               this.yesPressed = true;
            }
         }
         break;
      case 8:
      case 11:
      case 16:
         // The Yes and No boxes are shared by the exit, more-games and leave-game confirmations.
         if (isInRect(positivePressX, positivePressY, 27, 210, 90, 255)) {
            this.yesPressed = true;
         } else if (isInRect(positivePressX, positivePressY, 145, 210, 213, 255)) {
            this.noPressed = true;
         }
         break;
      case 12:
         if (isInRect(positivePressX, positivePressY, 30, 44, 105, 140)) {
            this.selectedIndex = 0;
         } else if (isInRect(positivePressX, positivePressY, 130, 44, 205, 140)) {
            this.selectedIndex = 1;
         } else if (isInRect(positivePressX, positivePressY, 30, 155, 105, 250)) {
            this.selectedIndex = 2;
         } else if (isInRect(positivePressX, positivePressY, 130, 155, 205, 250)) {
            this.selectedIndex = 3;
         }
         break;
      case 13:
         if (isInRect(positivePressX, positivePressY, 40, 46, 195, 135)) {
            this.selectedIndex = 0;
         } else if (isInRect(positivePressX, positivePressY, 40, 113, 195, 251)) {
            this.selectedIndex = 1;
         }
         break;
      case 14:
         if (isInRect(positivePressX, positivePressY, 53, 56, 184, 90)) {
            this.selectedIndex = 0;
         } else if (isInRect(positivePressX, positivePressY, 51, 127, 185, 159)) {
            this.selectedIndex = 1;
         } else if (isInRect(positivePressX, positivePressY, 53, 196, 186, 231)) {
            this.selectedIndex = 2;
         }
         break;
      case 15:
         if (isInRect(positivePressX, positivePressY, 77, 165, 161, 190)) {
            this.selectedIndex = 2;
         } else if (isInRect(positivePressX, positivePressY, 56, 50, 183, 80)) {
            this.selectedIndex = 0;
         } else if (isInRect(positivePressX, positivePressY, 32, 220, 208, 246)) {
            this.selectedIndex = 3;
         } else if (isInRect(positivePressX, positivePressY, 39, 108, 195, 135)) {
            this.selectedIndex = 1;
         }
      }

      // Seeds the drag anchor so the first drag step on the help screen is measured from the press
      // point.
      this.lastDragY = positivePressY;
      this.refresh();
   }

   // Maps the last press/release pair to a keypad code (KEY_NUM5 for a tap, else the
   // direction of the swipe); 500 if no direction matches. Resets the stored points.
   private int getSwipeCode() {
      int code = 500;
      // A press and release within 4 pixels of each other on both axes counts as a tap and maps to
      // KEY_NUM5, the same code the menus treat as select.
      if (this.pressX > this.releaseX - 5 && this.pressX < this.releaseX + 5 && this.pressY > this.releaseY - 5 && this.pressY < this.releaseY + 5) {
         code = KEY_NUM5;
      } else if (this.pressY - 20 < this.releaseY && this.pressY + 20 > this.releaseY) {
         if (this.pressX > this.releaseX) {
            code = KEY_NUM4;
         } else if (this.pressX < this.releaseX) {
            code = KEY_NUM6;
         }
      } else if (this.releaseX < this.pressX - 20 && this.releaseY < this.pressY) {
         code = KEY_NUM1;
      } else if (this.pressX - 20 < this.releaseX && this.pressX + 20 > this.releaseX) {
         if (this.pressY > this.releaseY) {
            code = KEY_NUM2;
         } else if (this.pressY < this.releaseY) {
            code = KEY_NUM8;
         }
      } else if (this.releaseX > this.pressX + 20 && this.releaseY < this.pressY) {
         code = KEY_NUM3;
      } else if (this.releaseX < this.pressX - 20 && this.releaseY > this.pressY) {
         code = KEY_NUM7;
      } else if (this.releaseX > this.pressX + 20 && this.releaseY > this.pressY) {
         code = KEY_NUM9;
      }

      // Clearing the points keeps one gesture from being decoded twice.
      this.releaseY = -1;
      this.releaseX = -1;
      this.pressY = -1;
      this.pressX = -1;
      return code;
   }

   protected final void pointerReleased(int x, int y) {
      int positiveReleaseX = Math.abs(x);
      int positiveReleaseY = Math.abs(y);
      this.releaseX = positiveReleaseX;
      this.releaseY = positiveReleaseY;
      switch(this.screenState) {
      case 1:
         // A release anywhere on the screen skips the loading passes.
         if (positiveReleaseX < 240 && positiveReleaseX > 0 && positiveReleaseY < 320 && positiveReleaseY > 0) {
            this.loadProgress = GameConfig.loadingPasses;
         }
         break;
      case 2:
         // A release inside any row box fires KEY_NUM5, which acts on the row highlighted at press
         // time, so pressing one row and releasing on another triggers the pressed row. The
         // highlight is cleared afterwards either way.
         if (isInRect(positiveReleaseX, positiveReleaseY, 75, 20, 160, 48)) {
            this.keyPressed(KEY_NUM5);
         } else if (isInRect(positiveReleaseX, positiveReleaseY, 42, 72, 195, 99)) {
            this.keyPressed(KEY_NUM5);
         } else if (isInRect(positiveReleaseX, positiveReleaseY, 80, 120, 156, 144)) {
            this.keyPressed(KEY_NUM5);
         } else if (isInRect(positiveReleaseX, positiveReleaseY, 45, 180, 190, 195)) {
            this.keyPressed(KEY_NUM5);
         } else if (isInRect(positiveReleaseX, positiveReleaseY, 25, 220, 212, 247)) {
            this.keyPressed(KEY_NUM5);
         } else if (isInRect(positiveReleaseX, positiveReleaseY, 75, 265, 161, 298)) {
            this.keyPressed(KEY_NUM5);
         }

         if (this.selectedIndex != -1) {
            System.out.println("click");
            this.selectedIndex = -1;
         }
         break;
      case 3:
         // During play, a tap that began in the corner zone sends -6 to the match. Any other
         // gesture is decoded by getSwipeCode and sent as a keypad code. In match states 4..6,
         // only the armed bottom strip sends -6.
         if (this.match != null && this.match.getState() == 3) {
            if (this.yesPressed) {
               this.match.handleKey(-6);
               this.yesPressed = false;
            } else {
               this.match.handleKey(this.getSwipeCode());
            }
         } else if (this.match.getState() == 6 || this.match.getState() == 5 || this.match.getState() == 4) {
            if (this.yesPressed) {
               this.match.handleKey(-6);
               this.yesPressed = false;
            }
         }
         break;
      case 8:
      case 11:
      case 16:
         // Converts the armed button into the soft-key code that keyPressed expects: -6 for yes
         // and -7 for no.
         if (this.yesPressed) {
            this.keyPressed(-6);
            this.yesPressed = false;
         } else if (this.noPressed) {
            this.keyPressed(-7);
            this.noPressed = false;
         }
         break;
      case 12:
         // Same press-to-highlight, release-to-confirm pattern as the main menu. A locked tile
         // therefore gets the "Locked" response through keyPressed before the highlight is
         // cleared.
         if (isInRect(positiveReleaseX, positiveReleaseY, 30, 44, 105, 140)) {
            this.keyPressed(KEY_NUM5);
         } else if (isInRect(positiveReleaseX, positiveReleaseY, 130, 44, 205, 140)) {
            this.keyPressed(KEY_NUM5);
         } else if (isInRect(positiveReleaseX, positiveReleaseY, 30, 155, 105, 250)) {
            this.keyPressed(KEY_NUM5);
         } else if (isInRect(positiveReleaseX, positiveReleaseY, 130, 155, 205, 250)) {
            this.keyPressed(KEY_NUM5);
         }

         if (this.selectedIndex != -1) {
            this.selectedIndex = -1;
         }
         break;
      case 13:
         if (isInRect(positiveReleaseX, positiveReleaseY, 40, 46, 195, 135)) {
            this.keyPressed(KEY_NUM5);
         } else if (isInRect(positiveReleaseX, positiveReleaseY, 40, 113, 195, 251)) {
            this.keyPressed(KEY_NUM5);
         }

         if (this.selectedIndex != -1) {
            this.selectedIndex = -1;
         }
         break;
      case 14:
         if (isInRect(positiveReleaseX, positiveReleaseY, 53, 56, 184, 90)) {
            this.keyPressed(KEY_NUM5);
         } else if (isInRect(positiveReleaseX, positiveReleaseY, 51, 127, 185, 159)) {
            this.keyPressed(KEY_NUM5);
         } else if (isInRect(positiveReleaseX, positiveReleaseY, 53, 196, 186, 231)) {
            this.keyPressed(KEY_NUM5);
         }

         if (this.selectedIndex != -1) {
            this.selectedIndex = -1;
         }
         break;
      case 15:
         if (isInRect(positiveReleaseX, positiveReleaseY, 77, 165, 161, 190)) {
            this.keyPressed(KEY_NUM5);
         } else if (isInRect(positiveReleaseX, positiveReleaseY, 56, 50, 183, 80)) {
            this.keyPressed(KEY_NUM5);
         } else if (isInRect(positiveReleaseX, positiveReleaseY, 32, 220, 208, 246)) {
            this.keyPressed(KEY_NUM5);
         } else if (isInRect(positiveReleaseX, positiveReleaseY, 39, 108, 195, 135)) {
            this.keyPressed(KEY_NUM5);
         }

         if (this.selectedIndex != -1) {
            this.selectedIndex = -1;
         }
      }

      // pressY takes the release y, which is the point pointerDragged measures its 10-pixel start
      // threshold from.
      this.pressY = positiveReleaseY;
      this.lastDragY = -1;
      this.refresh();
   }

   protected final void pointerDragged(int x, int y) {
      // Drags scroll only on the help screen, only between y 10 and 270, and only once the finger
      // is more than 10 px from the stored press y.
      if (this.screenState == 6 && y > 10 && y < 270 && Math.abs(this.pressY - y) > 10) {
         int totalHeight = 700;
         // Dragging upward increases the scroll. For example, lastDragY 200 and y 180 add 20. The
         // upper clamp triggers when helpScroll + 320 > 700, that is above 380, and caps it at
         // 380.
         int scrollAmount = this.lastDragY - y;
         this.helpScroll += scrollAmount;
         if (this.helpScroll < 0) {
            this.helpScroll = 0;
         } else if (this.helpScroll + 320 > totalHeight) {
            this.helpScroll = 380;
         }

         this.lastDragY = y;
      }

   }

   /**
    * Music restarts only if hideNotify paused it, so repeated showNotify calls do nothing.
    */
   public final void showNotify() {
      if (this.paused) {
         SoundManager.getInstance().playLooped();
         this.paused = false;
      }

   }

   /**
    * When the canvas is hidden, music stops. If a match is in play, the screen switches to the
    * pause menu, and run stops calling runFrame until resume.
    */
   public final void hideNotify() {
      if (!this.paused) {
         this.paused = true;
         SoundManager.getInstance().stopSound();
         if (this.screenState == 3 && this.match.getState() == 3) {
            this.setScreenState((byte)15);
         }
      }

   }

   /**
    * Handles the single Back command. In the menu it picks row 5 and confirms (exit confirmation);
    * in pause it picks resume; during a match it sends -6 to the game. On the splash and logo
    * screens it does nothing, and elsewhere it acts as back (-7). lockedTicks is reset first so
    * any "Locked" message is hidden.
    */
   public final void commandAction(Command cmd, Displayable d) {
      this.lockedTicks = 100;
      if (this.screenState == 2) {
         this.selectedIndex = 5;
         this.keyPressed(KEY_NUM5);
      } else if (this.screenState == 15) {
         this.selectedIndex = 0;
         this.keyPressed(KEY_NUM5);
      } else if (this.screenState == 3) {
         this.match.handleKey(-6);
         this.selectedIndex = -1;
      } else if (this.screenState != 0 && this.screenState != 1) {
         this.keyPressed(-7);
         this.selectedIndex = -1;
      }

   }
}
