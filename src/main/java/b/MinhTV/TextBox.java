package b.MinhTV;

/**
 * The phone's TextBox, as the base of the clipboard TextBox and of its editor box.
 */
public class TextBox extends javax.microedition.lcdui.TextBox{
	public TextBox(String title,String text,int maxSize,int constraints){
	super(title,text,maxSize,constraints);}
}
