/*
 * Extends the app's text box with a shared clipboard. One static List, filled from the record
 * store when the class loads, mirrors the stored entries newest first. commandAction handles this
 * class's own commands and changes the list and the store together through the MIDlet helpers. Any
 * other command goes to the listener given to setCommandListener, and screens are switched through
 * MIDlet.display.
 */
package b.MinhTV.microedition.lcdui;

import b.Static;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.List;

public class TextBox extends b.MinhTV.TextBox implements CommandListener{
	private CommandListener commandListener;
	private static Command clipboardCommand; 
	private static Command cancelCommand; 
	private static Command backCommand; 
	private static Command pasteCommand; 
	private static Command editCommand; 
	private static Command saveCommand;
	private static Command addNewCommand;
	private static Command copyAllCommand;
	private static Command deleteCommand;
	private static Command deleteAllCommand;
	public static List list;
static{Static.regClass(1);cinitclone();}
	public TextBox(String title,String text,int maxSize,int constraints){
	super(title,text,maxSize,constraints);
	// Registered through super, so the override below, which only records an outer listener, is
	// bypassed.
	super.setCommandListener(this);
	super.addCommand(clipboardCommand);
	super.addCommand(copyAllCommand);
	super.addCommand(deleteAllCommand);
	}
	
	public void setCommandListener(CommandListener cl){
	commandListener = cl;
	}
public void commandAction(Command command,Displayable d){
	if(command==deleteAllCommand)setString("");
	else if (command==clipboardCommand){
	// The list is static and shared by every box, so it is pointed back at this box each time;
	// paste then inserts into the box that opened it.
	list.setCommandListener(this);	
	MIDlet.display.setCurrent(list);}
	else if(command==pasteCommand){
	
	if (list.size() > 0 && list.getSelectedIndex() >= 0){
	// A failed insert, such as one that would pass the box's maximum size, is ignored and the box
	// is shown unchanged.
	try{insert(list.getString(list.getSelectedIndex()),getCaretPosition());
	}catch(Exception e){}
	
	MIDlet.display.setCurrent(this);
	}else MIDlet.display.setCurrent(this);
	}else if (command==deleteCommand){
	if (list.size() > 0){
	int svd = list.getSelectedIndex();
	if (svd >= 0){
	// The store entry and the list row at the same index are removed.
	MIDlet.replaceEntry(svd,list.getString(svd),null);
	list.delete(svd);}}
	
	}else if(command==backCommand){MIDlet.display.setCurrent(this);}else if(command==copyAllCommand){String s = getString();	MIDlet.addEntry(s);if(s.length() > 0)list.insert(0,s,null);}else if(command==editCommand){
	if(list.size() > 0){int j = list.getSelectedIndex();
	if(j >= 0){
	String string = list.getString(j);
	// maxSize stays above the entry length so the constructor accepts the text: a 5-character
	// entry gives 1000000004.
	b.MinhTV.TextBox editBox = new  b.MinhTV.TextBox("Chỉnh sửa ",string,999999999+string.length(),TextField.ANY);
	editBox.addCommand(saveCommand);
	editBox.addCommand(cancelCommand);
	editBox.addCommand(addNewCommand);
	editBox.setCommandListener(this);
	MIDlet.display.setCurrent(editBox);
	}
	}
	}else if(command==saveCommand){
	// Save relies on the list selection made before the edit box opened, since the list is off
	// screen in between. Nothing is written when the text is unchanged.
	int j = list.getSelectedIndex();
	String set = ( (b.MinhTV.TextBox) d).getString();
	if(!list.getString(j).equals(set)){
	MIDlet.replaceEntry(j,list.getString(j),set);list.set(j,set,null);}
	MIDlet.display.setCurrent(list);
	}
	else if(command==addNewCommand){
	String text = ( (b.MinhTV.TextBox) d).getString();
	MIDlet.addEntry(text);
	if(text.length() > 0)list.insert(0,text,null);
	MIDlet.display.setCurrent(list);}else if(command==cancelCommand){MIDlet.display.setCurrent(list);
	}else if (commandListener != null){
	commandListener.commandAction(command, d);}}
public static void cinitclone(){
		list = new List("Clipboard ",3);
		
		clipboardCommand = new Command("Clipboard ", 7, 1);
		backCommand = new Command("Trở về ", 2, 1);
		pasteCommand = new Command("Dán ", 7, 1);
		editCommand = new Command("Chỉnh sửa ", 4, 1); 
		saveCommand = new Command("Lưu ", 4, 1); 
		cancelCommand = new Command("Hủy ", 3, 1); 
		addNewCommand = new Command("Thêm ", 4, 1); 
		copyAllCommand = new Command("Sao chép Tất cả ", 7, 1); 
		deleteCommand = new Command("Xoá ", 1, 1); 
		deleteAllCommand = new Command("Xoá hết ", 3, 1);
		MIDlet.loadList(list);
		list.addCommand(pasteCommand);
		// Type 3 is List.IMPLICIT, so selecting a row fires this select command, which pastes.
		list.setSelectCommand(pasteCommand);
		list.addCommand(deleteCommand); 
		list.addCommand(editCommand);   
		list.addCommand(backCommand);   
	}
public static void clears(){ 
		list = null; 
		clipboardCommand = null; 
		backCommand = null; 
		pasteCommand = null; 
		editCommand = null; 
		saveCommand = null; 
		cancelCommand = null; 
		addNewCommand = null; 
		copyAllCommand = null; 
		deleteCommand = null; 
		deleteAllCommand = null; 
}
}
