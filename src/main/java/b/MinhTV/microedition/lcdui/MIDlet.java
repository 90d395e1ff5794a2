/*
 * Keeps a newest-first list of strings in record 1 of the "MinhTV_rms" record store, each entry
 * written with writeUTF one after another. Static helpers load, prepend and replace entries. The
 * constructor publishes the instance and its Display in statics that other screens use to switch
 * views. Each store helper swallows its exceptions, so a failed call reports nothing and leaves
 * the caller's data as it was.
 */
package b.MinhTV.microedition.lcdui;

import b.MinhTV.microedition.rms.RecordStore;
import b.Static;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;

public abstract class MIDlet extends javax.microedition.midlet.MIDlet implements CommandListener{
	/**
	 * Set by the constructor and used by TextBox to change screens, so a MIDlet must exist before
	 * any such command runs.
	 */
	static Display display;
	private static Displayable current;
	
	private static Command backCommand;
	private static Hashtable strings;
	public static MIDlet m;
	private List list;
	private int index;
static{	Static.regClass(0); cinitclone();}
	static String lookup(String s){
	return(String)strings.get(s);}
	static void loadList(List list){
	try{
	// Opened without creation, so a missing store throws, the catch below takes it, and the list
	// keeps its rows.
	RecordStore createdrms = RecordStore.bpenRecordStore("MinhTV_rms",false);
	byte[] aByte = createdrms.getRecord(1);
	if (aByte != null){
	java.io.DataInputStream s = new java.io.DataInputStream(
	new java.io.ByteArrayInputStream(aByte));
	list.deleteAll();
	// readUTF throws at the end of the bytes, and that is the only way this loop ends; the catch
	// then closes the stream.
	try{while(true)
	list.append(s.readUTF(),null);
	}catch(Exception e){
	s.close();}}
	createdrms.closeRecordStore();}catch(Exception err){}}
	static void addEntry(String s){
	if (s != null && s.length() > 0){
	try{
	RecordStore createdrms = RecordStore.bpenRecordStore("MinhTV_rms",true);
	try{
	java.io.ByteArrayOutputStream bop = new java.io.ByteArrayOutputStream(); 
	java.io.DataOutputStream dos = new java.io.DataOutputStream(bop);
	dos.writeUTF(s);
	// The new entry is written first and the old ones are copied after it. With "b","a" stored,
	// adding "c" gives "c","b","a".
	if(createdrms.getNumRecords() > 0){
      byte[] aByte = createdrms.getRecord(1);
	if (aByte != null){
	java.io.DataInputStream o=new java.io.DataInputStream(new java.io.ByteArrayInputStream(aByte));
	try{
		while(true){
	 dos.writeUTF(o.readUTF());}
	}catch(Exception x){
			o.close();}}
	
	dos.flush();	dos.close();
	createdrms.setRecord(1, bop.toByteArray(),0,bop.size());}else{
	dos.flush(); dos.close();
	createdrms.addRecord(bop.toByteArray(),0,bop.size());}
	}finally{createdrms.closeRecordStore();}}catch(Exception err){}}}
	/**
	 * The stored entry at index j, if it equals s1, becomes s2, or is dropped when s2 is null.
	 * Record 1 is rewritten only once reading reaches the end.
	 */
	static void replaceEntry(int j,String s1,String s2){
	if (s1 != null && s1.length() > 0){try{
	RecordStore createdrms = RecordStore.bpenRecordStore("MinhTV_rms",false);
	try{
	if(createdrms.getNumRecords() > 0){
      byte[] aByte = createdrms.getRecord(1);
	if (aByte != null){
	java.io.DataInputStream o=new java.io.DataInputStream(new java.io.ByteArrayInputStream(aByte));
		 java.io.ByteArrayOutputStream bop = new java.io.ByteArrayOutputStream(); 
	java.io.DataOutputStream dos = new java.io.DataOutputStream(bop);
	try{
		while(true){
			String s = o.readUTF();
			// j counts down on every read, so only the entry at position j is compared. With
			// "x","y","z", j 1, s1 "y" and s2 null, the record becomes "x","z".
			if(j--!=0||!s1.equals(s))dos.writeUTF(s);
			else if(s2!=null)dos.writeUTF(s2);
			}
	}catch(Exception x){
			o.close();dos.close();
			createdrms.setRecord(1, bop.toByteArray(),0,bop.size());}
			}}
	}finally{createdrms.closeRecordStore();}}catch(Exception err){}}}
	protected MIDlet(){m=this;
	display=Display.getDisplay(this);}
public static void cinitclone(){
		backCommand = new Command("Quay lại", 2, 1);
		strings = new Hashtable();} 
public static void clears(){
m = null;current = null;
display = null; 
backCommand = null; 
strings = null;}
}
