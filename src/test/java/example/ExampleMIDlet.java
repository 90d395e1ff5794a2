package example;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import b.MinhTV.microedition.lcdui.MIDlet;
import b.MinhTV.microedition.lcdui.TextBox;

/**
 * An app as it uses the library: a text box that has the clipboard, and an Exit of the app's own.
 */
public class ExampleMIDlet extends MIDlet{
	private final Command exitCommand=new Command("Exit",Command.EXIT,1);
	private TextBox box;
	protected void startApp(){
	if(box==null){
	box=new TextBox("Ví dụ","Xin chào",256,TextField.ANY);
	box.addCommand(exitCommand);
	box.setCommandListener(this);}
	Display.getDisplay(this).setCurrent(box);}
	protected void pauseApp(){}
	protected void destroyApp(boolean unconditional){}
	public void commandAction(Command command,Displayable d){
	if(command==exitCommand){
	destroyApp(true);
	notifyDestroyed();}}
}
