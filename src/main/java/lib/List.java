package lib;

/**
 * The phone's List, as the clipboard list.
 */
public class List extends javax.microedition.lcdui.List{
	public List(String title,int listType){
	super(title,listType);}
}
