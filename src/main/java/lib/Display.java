package lib;

import javax.microedition.lcdui.Displayable;

/**
 * Shows screens on a MIDlet's javax.microedition.lcdui.Display.
 */
public class Display{
	private final javax.microedition.lcdui.Display display;
	private Display(javax.microedition.lcdui.Display display){
	this.display=display;}
	public static Display getDisplay(javax.microedition.midlet.MIDlet m){
	return(new Display(javax.microedition.lcdui.Display.getDisplay(m)));}
	public void setCurrent(Displayable d){
	display.setCurrent(d);}
}
