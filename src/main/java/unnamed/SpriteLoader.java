/*
 * Builds the ten batting stroke sprites for one variant on a background thread and hands them to a
 * GameScreen. Each image name is a stroke name plus the index, so index 2 loads batsmanfull2,
 * squarecutfull2 and so on. The screen's sprite array is cleared first and set again only after
 * all ten sprites exist, so code that reads it in the meantime sees null.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

final class SpriteLoader implements Runnable {

    private final int index;
    private final GameScreen screen;
    
    SpriteLoader(final GameScreen screen, final int index) {
        this.screen = screen;
        this.index = index;
    }

    public final void run() {
        // Only indexes up to 4 are loaded; a larger one returns without clearing or replacing the
        // existing sprites.
        if (index > 4) {
            return;
        }
        GameScreen.setStrokeSprites(screen, null);
        final Image[] strokeImages = {
                MainCanvas.loadImage("batsmanfull" + index),
                MainCanvas.loadImage("squarecutfull" + index),
                MainCanvas.loadImage("defencefull" + index),
                MainCanvas.loadImage("legglancefull" + index),
                MainCanvas.loadImage("reversefull" + index),
                MainCanvas.loadImage("helicopterfull" + index),
                MainCanvas.loadImage("pullfull" + index),
                MainCanvas.loadImage("coverdrivefull" + index),
                MainCanvas.loadImage("straightdrivefull" + index),
                MainCanvas.loadImage("ondrivefull" + index)
        };

        // Slots follow the image order above, and each sprite is placed at the matching entries of
        // the screen's width and height arrays.
        final Sprite[] strokeSprites = new Sprite[10];
        // Each image is a horizontal strip of equal frames, so its width is divided by the frame
        // count: 2 for the batsman, then 5, 3, 4, 6, 4, 4, 4, 4 and 5 for the rest, and the full
        // height is one frame. A 400-pixel square cut strip gives five 80-pixel frames; Sprite
        // throws IllegalArgumentException if the width is not an exact multiple of the frame
        // width.
        final int[] strokeWidths = GameScreen.getStrokeWidths(screen);
        final int[] strokeHeights = GameScreen.getStrokeHeights(screen);
        
        // Set batsman sprite
        strokeSprites[0] = new Sprite(strokeImages[0], strokeImages[0].getWidth() / 2, strokeImages[0].getHeight());
        strokeSprites[0].setPosition(strokeWidths[0], strokeHeights[0]);
        // Set square cut sprite
        strokeSprites[1] = new Sprite(strokeImages[1], strokeImages[1].getWidth() / 5, strokeImages[1].getHeight());
        strokeSprites[1].setPosition(strokeWidths[1], strokeHeights[1]);
        // Set defence sprite
        strokeSprites[2] = new Sprite(strokeImages[2], strokeImages[2].getWidth() / 3, strokeImages[2].getHeight());
        strokeSprites[2].setPosition(strokeWidths[2], strokeHeights[2]);
        // Set leg glance sprite
        strokeSprites[3] = new Sprite(strokeImages[3], strokeImages[3].getWidth() / 4, strokeImages[3].getHeight());
        strokeSprites[3].setPosition(strokeWidths[3], strokeHeights[3]);
        // Set reverse sprite
        strokeSprites[4] = new Sprite(strokeImages[4], strokeImages[4].getWidth() / 6, strokeImages[4].getHeight());
        strokeSprites[4].setPosition(strokeWidths[4], strokeHeights[4]);
        // Set helicopter sprite
        strokeSprites[5] = new Sprite(strokeImages[5], strokeImages[5].getWidth() / 4, strokeImages[5].getHeight());
        strokeSprites[5].setPosition(strokeWidths[5], strokeHeights[5]);
        // Set pull sprite
        strokeSprites[6] = new Sprite(strokeImages[6], strokeImages[6].getWidth() / 4, strokeImages[6].getHeight());
        strokeSprites[6].setPosition(strokeWidths[6], strokeHeights[6]);
        // Set cover drive sprite
        strokeSprites[7] = new Sprite(strokeImages[7], strokeImages[7].getWidth() / 4, strokeImages[7].getHeight());
        strokeSprites[7].setPosition(strokeWidths[7], strokeHeights[7]);
        // Set straight drive sprite
        strokeSprites[8] = new Sprite(strokeImages[8], strokeImages[8].getWidth() / 4, strokeImages[8].getHeight());
        strokeSprites[8].setPosition(strokeWidths[8], strokeHeights[8]);
        // Set on drive sprite
        strokeSprites[9] = new Sprite(strokeImages[9], strokeImages[9].getWidth() / 5, strokeImages[9].getHeight());
        strokeSprites[9].setPosition(strokeWidths[9], strokeHeights[9]);
        // Published only once every slot is filled, so an exception while loading or building
        // leaves the screen's array null.
        GameScreen.setStrokeSprites(screen, strokeSprites);
    }

}
