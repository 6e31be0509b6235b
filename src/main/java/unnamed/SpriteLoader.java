package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

final class SpriteLoader implements Runnable {

    private final int index;
    private final GameScreen gameState;
    
    SpriteLoader(final GameScreen gameState, final int index) {
        this.gameState = gameState;
        this.index = index;
    }

    public final void run() {
        if (index > 4) {
            return;
        }
        gameState.strokeSprites = null;
        final Image[] batState = {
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

        gameState.strokeSprites = new Sprite[10];
        
        // Set batsman sprite
        gameState.strokeSprites[0] = new Sprite(batState[0], batState[0].getWidth() / 2, batState[0].getHeight());
        gameState.strokeSprites[0].setPosition(gameState.strokeWidths[0], gameState.strokeHeights[0]);
        // Set square cut sprite
        gameState.strokeSprites[1] = new Sprite(batState[1], batState[1].getWidth() / 5, batState[1].getHeight());
        gameState.strokeSprites[1].setPosition(gameState.strokeWidths[1], gameState.strokeHeights[1]);
        // Set defence sprite
        gameState.strokeSprites[2] = new Sprite(batState[2], batState[2].getWidth() / 3, batState[2].getHeight());
        gameState.strokeSprites[2].setPosition(gameState.strokeWidths[2], gameState.strokeHeights[2]);
        // Set leg glance sprite
        gameState.strokeSprites[3] = new Sprite(batState[3], batState[3].getWidth() / 4, batState[3].getHeight());
        gameState.strokeSprites[3].setPosition(gameState.strokeWidths[3], gameState.strokeHeights[3]);
        // Set reverse sprite
        gameState.strokeSprites[4] = new Sprite(batState[4], batState[4].getWidth() / 6, batState[4].getHeight());
        gameState.strokeSprites[4].setPosition(gameState.strokeWidths[4], gameState.strokeHeights[4]);
        // Set helicopter sprite
        gameState.strokeSprites[5] = new Sprite(batState[5], batState[5].getWidth() / 4, batState[5].getHeight());
        gameState.strokeSprites[5].setPosition(gameState.strokeWidths[5], gameState.strokeHeights[5]);
        // Set pull sprite
        gameState.strokeSprites[6] = new Sprite(batState[6], batState[6].getWidth() / 4, batState[6].getHeight());
        gameState.strokeSprites[6].setPosition(gameState.strokeWidths[6], gameState.strokeHeights[6]);
        // Set cover drive sprite
        gameState.strokeSprites[7] = new Sprite(batState[7], batState[7].getWidth() / 4, batState[7].getHeight());
        gameState.strokeSprites[7].setPosition(gameState.strokeWidths[7], gameState.strokeHeights[7]);
        // Set straight drive sprite
        gameState.strokeSprites[8] = new Sprite(batState[8], batState[8].getWidth() / 4, batState[8].getHeight());
        gameState.strokeSprites[8].setPosition(gameState.strokeWidths[8], gameState.strokeHeights[8]);
        // Set on drive sprite
        gameState.strokeSprites[9] = new Sprite(batState[9], batState[9].getWidth() / 5, batState[9].getHeight());
        gameState.strokeSprites[9].setPosition(gameState.strokeWidths[9], gameState.strokeHeights[9]);

    }

}
