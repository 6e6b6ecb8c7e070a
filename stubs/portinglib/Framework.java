package portinglib;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the porting library's Framework: only the running MIDlet, which the start sets.
 */
public final class Framework {
    /** The running MIDlet; its getAppProperty reads the descriptor. */
    public static MIDlet midlet;
}
