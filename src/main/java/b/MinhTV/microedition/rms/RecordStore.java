/*
 * Each instance holds one platform record store in recordStore, set by the constructor. The static
 * bpenRecordStore overloads open a store on the platform and wrap it. The instance methods pass
 * their arguments straight through, so platform exceptions propagate unchanged. A store is opened
 * through one of these overloads before its instance methods are used, and closeRecordStore ends
 * that use. The private getString helper, apart from the store calls, splits a counted run of
 * brace-delimited parts out of a text.
 */
package b.MinhTV.microedition.rms;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordListener;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Wraps a javax.microedition.rms.RecordStore and forwards each call. Opening and store deletion go
 * through the phone's static RecordStore methods, and deletion adds a name guard.
 */
public class RecordStore {
	
	
	public RecordStore(javax.microedition.rms.RecordStore recordStore){
	this.recordStore=recordStore;
	}
javax.microedition.rms.RecordStore recordStore;
/**
 * Reads a count placed after start and before the first "{", then takes that many "{...}" parts in
 * order, printing each with the whole text. For example, "n2{ab}{cd}" with start "n" gives count 2
 * and parts "ab","cd".
 */
static private String[] getString(String text,String start){
	String[] parts = null;
	int open = text.indexOf(start);
	int close = text.indexOf("{");
	// Needs start to be present with at least one character between its index and the first "{";
	// otherwise it returns null.
	if (close > (open+1) && open > -1){
	try{String countText = text.substring(open+start.length(),close).trim();
	int count = Integer.parseInt(countText);
	parts = new String[count];
	// Starting one before the first brace makes the first search find that brace itself.
	int fromIndex = close-1;
	int rw=0;
	do{
	open = text.indexOf("{",fromIndex);
	close = text.indexOf("}",open);
	parts[rw++]=text.substring(open+1,close);
	b.MinhTV.lang.System.out.println(new StringBuffer(text).append(":").append(parts[rw-1]).toString());
	fromIndex=close;
	}while(rw<count);}catch(Exception o){b.MinhTV.lang.System.out.println("Error 1");
	return(null);}}else return(null);
	return(parts) ;}
/**
 * Each call returns a new wrapper; with createIfNecessary false, a missing store throws
 * RecordStoreNotFoundException.
 */
public static RecordStore bpenRecordStore(java.lang.String recordStoreName, boolean createIfNecessary)
throws RecordStoreException, RecordStoreFullException, RecordStoreNotFoundException{
return new RecordStore(javax.microedition.rms.RecordStore.openRecordStore(recordStoreName,createIfNecessary));}
public static RecordStore bpenRecordStore(java.lang.String recordStoreName, boolean createIfNecessary, int authmode, boolean writable)
throws RecordStoreException, RecordStoreFullException, RecordStoreNotFoundException{
	return(new RecordStore(javax.microedition.rms.RecordStore.openRecordStore(recordStoreName,createIfNecessary,authmode,writable)));}
/**
 * Opens a store owned by another suite, named by vendor and suite.
 */
public static RecordStore bpenRecordStore(java.lang.String recordStoreName, java.lang.String vendorName, java.lang.String suiteName)
throws RecordStoreException, RecordStoreFullException, RecordStoreNotFoundException{
	return(new RecordStore(javax.microedition.rms.RecordStore.openRecordStore(recordStoreName,vendorName,suiteName)));}
public void deleteRecord(int recordId) throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException{
// A store whose name starts with "k" keeps its records. The call prints "No Delete" and returns
// normally, so the caller gets no sign that nothing was deleted.
if(recordStore.getName().startsWith("k")){
b.MinhTV.lang.System.out.println("No Delete");}else{
recordStore.deleteRecord(recordId);}}
public static void beleteRecordStore(java.lang.String recordStoreName)
throws RecordStoreException, RecordStoreNotFoundException{
// Applies the same name guard before deleting a whole store; a null name throws
// NullPointerException from startsWith.
if(recordStoreName.startsWith("k")){
b.MinhTV.lang.System.out.println("No Delete");}else{
javax.microedition.rms.RecordStore.deleteRecordStore(recordStoreName);}}
public static java.lang.String[] bistRecordStores(){
return(javax.microedition.rms.RecordStore.listRecordStores());
}
public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreNotOpenException, RecordStoreException, RecordStoreFullException{
return(recordStore.addRecord(data,offset,numBytes));
}
public void addRecordListener(RecordListener listener){
recordStore.addRecordListener(listener);
}
public void closeRecordStore() throws RecordStoreNotOpenException, RecordStoreException{
recordStore.closeRecordStore();
}

public RecordEnumeration enumerateRecords(RecordFilter filter,RecordComparator comparator, boolean keepUpdated)
throws RecordStoreNotOpenException{
return(recordStore.enumerateRecords(filter,comparator,keepUpdated));}
public long getLastModified() throws RecordStoreNotOpenException{
return(recordStore.getLastModified());}
public java.lang.String getName() throws RecordStoreNotOpenException{
return(recordStore.getName());}
public int getNextRecordID() throws RecordStoreNotOpenException, RecordStoreException{
return(recordStore.getNextRecordID());}
public int getNumRecords() throws RecordStoreNotOpenException{
return(recordStore.getNumRecords());}
public int getRecord(int recordId, byte[] buffer, int offset)
throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException{
return(recordStore.getRecord(recordId,buffer,offset));}
/**
 * Under MIDP this returns null for a record with no data, which the MIDlet readers check for.
 */
public byte[] getRecord(int recordId) throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException{
return(recordStore.getRecord(recordId));}
public int getRecordSize(int recordId)
throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException{
return(recordStore.getRecordSize(recordId));}
public int getSize() throws RecordStoreNotOpenException{
return(recordStore.getSize());}
public int getSizeAvailable() throws RecordStoreNotOpenException{
return(recordStore.getSizeAvailable());}
public int getVersion() throws RecordStoreNotOpenException{
return(recordStore.getVersion());}
public void removeRecordListener(RecordListener listener){
recordStore.removeRecordListener(listener);}
public void setMode(int authmode, boolean writable) throws RecordStoreException{
recordStore.setMode(authmode,writable);}
public void setRecord(int recordId, byte[] newData, int offset, int numBytes)
throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException, RecordStoreFullException{
recordStore.setRecord(recordId,newData,offset,numBytes);}
}
