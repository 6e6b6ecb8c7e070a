/*
 * Starts the game, sets an expired trial and chooses Play. It then waits for the emulator to drop
 * the MIDlet's context, with the mode still at the menu.
 */
package userapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

import portinglib.Framework;

public class DemoLinkTest {

    @Test
    public void anExpiredTrialHandsTheDemoLinkToThePhoneAndQuits() throws Exception {
        Emulator.start("game.jad");
        Emulator.key(-5);
        GameMidlet.trialExpired = true;
        // The second select, made while the trial has expired, hands over the link and quits.
        Emulator.key(-5);
        // The game quits: the emulator drops the MIDlet's context.
        Emulator.waitFor(() -> MIDletBridge.getMIDletContext(Framework.midlet) == null);
        assertEquals(GameMidlet.MODE_MENU, GameMidlet.mode);
    }
}
