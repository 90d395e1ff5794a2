package lib;

/**
 * The phone's MIDlet, as the base of b.MinhTV.microedition.lcdui.MIDlet.
 */
public abstract class MIDlet extends javax.microedition.midlet.MIDlet{
}
