package lib;

import javax.microedition.rms.RecordStoreException;

/**
 * Opens, deletes and lists the phone's record stores.
 */
public final class RecordStore{
	public static javax.microedition.rms.RecordStore bpenRecordStore(String recordStoreName,boolean createIfNecessary)
	throws RecordStoreException{
	return(javax.microedition.rms.RecordStore.openRecordStore(recordStoreName,createIfNecessary));}
	public static javax.microedition.rms.RecordStore bpenRecordStore(String recordStoreName,boolean createIfNecessary,int authmode,boolean writable)
	throws RecordStoreException{
	return(javax.microedition.rms.RecordStore.openRecordStore(recordStoreName,createIfNecessary,authmode,writable));}
	public static javax.microedition.rms.RecordStore bpenRecordStore(String recordStoreName,String vendorName,String suiteName)
	throws RecordStoreException{
	return(javax.microedition.rms.RecordStore.openRecordStore(recordStoreName,vendorName,suiteName));}
	public static void beleteRecordStore(String recordStoreName) throws RecordStoreException{
	javax.microedition.rms.RecordStore.deleteRecordStore(recordStoreName);}
	public static String[] bistRecordStores(){
	return(javax.microedition.rms.RecordStore.listRecordStores());}
}
