/*
 * Keeps one string as record 1 of a named record store, creating the store on first use. load
 * gives "Error" when the store is empty or any step throws. save overwrites record 1, or adds it
 * if there is none, and closes the store whatever happens.
 */
package obbeZa;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/** One string kept in the record store of the given name. */
final class RecordStorage {
	private String name;

	public RecordStorage(MIDlet midlet, String name){
		this.name = name;
	}

	public final String load(){
		try{
			RecordStore store = RecordStore.openRecordStore(name, true);
			String value = "Error";
			if(store.getNumRecords() > 0){
				// Decoding with the default charset matches the getBytes used in save.
				value = new String(store.getRecord(1));
			}
			store.closeRecordStore();
			return value;
		}catch(Exception e){
			return "Error";
		}
	}

	public final void save(String value){
		RecordStore store = null;
		try{
			store = RecordStore.openRecordStore(name, true);
			byte[] data = value.getBytes();
			if(store.getNumRecords() > 0){
				store.setRecord(1, data, 0, data.length);
			}else{
				store.addRecord(data, 0, data.length);
			}
		}catch(Exception e){
			System.out.println("Exception in save record = " + e);
		}finally{
			// The store is closed even after a failed write; an exception while closing is
			// ignored.
			try{
				if(store != null){
					store.closeRecordStore();
				}
			}catch(Exception e){}
		}
	}
}
