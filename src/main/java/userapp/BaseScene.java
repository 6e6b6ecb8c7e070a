/*
 * Holds the GameScene that runs a scene, between attach and release.
 */
package userapp;

/**
 * The base of the game's scenes: attach keeps the GameScene that runs the scene, release drops it.
 */
abstract class BaseScene {
    GameScene gameScene = null;

    void attach(GameScene scene) {
        gameScene = scene;
    }

    void release() {
        gameScene = null;
    }
}
