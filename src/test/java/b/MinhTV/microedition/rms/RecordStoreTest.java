/*
 * Checks the library's RecordStore wrapper against the phone's store, using the emulator that
 * ClipboardTest starts. One test takes a store through add, set, get, enumerate, the three open
 * forms, delete and listener events. Another shows that for the store "kho", record and store
 * deletion only print a line and keep the data. A third checks that each open form throws for a
 * missing store without create.
 */
package b.MinhTV.microedition.rms;

import static org.junit.Assert.*;

import b.MinhTV.microedition.lcdui.ClipboardTest;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import javax.microedition.rms.RecordListener;
import javax.microedition.rms.RecordStoreNotFoundException;
import org.junit.BeforeClass;
import org.junit.Test;

public class RecordStoreTest {
	@BeforeClass
	public static void startPhone() throws Exception {
		ClipboardTest.startExample();
	}

	@Test
	public void wrapperForwardsToThePhonesStore() throws Exception {
		final int[] events = new int[1];
		// Every event kind bumps one counter. Add, set and delete give 3, including the delete
		// made through byMode, another handle on the store.
		RecordListener counter = new RecordListener() {
			public void recordAdded(javax.microedition.rms.RecordStore rs, int id) { events[0]++; }
			public void recordChanged(javax.microedition.rms.RecordStore rs, int id) { events[0]++; }
			public void recordDeleted(javax.microedition.rms.RecordStore rs, int id) { events[0]++; }
		};
		RecordStore rs = RecordStore.bpenRecordStore("sổ", true);
		rs.addRecordListener(counter);
		int id = rs.addRecord("ab".getBytes(), 0, 2);
		rs.setRecord(id, "xyz".getBytes(), 0, 3);
		assertEquals("xyz", new String(rs.getRecord(id)));
		assertEquals(id, rs.enumerateRecords(null, null, false).nextRecordId());
		assertTrue(Arrays.asList(RecordStore.bistRecordStores()).contains("sổ"));
		RecordStore byMode = RecordStore.bpenRecordStore("sổ", false, 0, true);
		RecordStore bySuite = RecordStore.bpenRecordStore("sổ", "vendor", "suite");
		// bySuite, opened by vendor and suite names, already sees the one record added through rs.
		assertEquals(1, bySuite.getNumRecords());
		byMode.deleteRecord(id);
		assertEquals(0, rs.getNumRecords());
		assertEquals(3, events[0]);
		rs.removeRecordListener(counter);
		rs.closeRecordStore();
		RecordStore.beleteRecordStore("sổ");
		assertFalse(Arrays.asList(RecordStore.bistRecordStores()).contains("sổ"));
	}

	@Test
	public void storesStartingWithKKeepRecordsAndThemselves() throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream console = b.MinhTV.lang.System.out;
		// The library's console is swapped for a buffer to capture what it prints, and is restored
		// before asserting.
		b.MinhTV.lang.System.out = new PrintStream(printed, true);
		RecordStore rs = RecordStore.bpenRecordStore("kho", true);
		rs.deleteRecord(rs.addRecord(new byte[] {1}, 0, 1));
		rs.closeRecordStore();
		RecordStore.beleteRecordStore("kho");
		b.MinhTV.lang.System.out = console;
		// One line comes from deleteRecord and one from beleteRecordStore; %n matches the line
		// separator that println writes.
		assertEquals(String.format("No Delete%nNo Delete%n"), printed.toString());
		rs = RecordStore.bpenRecordStore("kho", false);
		// Reopening without create succeeds, and the record is still there.
		assertEquals(1, rs.getNumRecords());
		rs.closeRecordStore();
	}

	@Test
	public void openingAMissingStoreWithoutCreateThrows() {
		assertThrows(RecordStoreNotFoundException.class, () -> RecordStore.bpenRecordStore("thiếu", false));
		assertThrows(RecordStoreNotFoundException.class, () -> RecordStore.bpenRecordStore("thiếu", false, 0, true));
		assertThrows(RecordStoreNotFoundException.class, () -> RecordStore.bpenRecordStore("thiếu", "vendor", "suite"));
	}
}
