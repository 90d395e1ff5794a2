/*
 * Runs the example app in a headless emulator and checks the clipboard from outside it. Each test
 * shows a text box and presses command labels as a soft key would. It then compares the clipboard
 * list's rows with the entries read back from record 1 of the "MinhTV_rms" store. The emulator
 * starts once per JVM. Before each test the store is deleted and clears then cinitclone rebuild
 * the clipboard's static state, so tests do not see each other's entries. The helpers poll the
 * current screen rather than assume that a change takes effect at once.
 */
package b.MinhTV.microedition.lcdui;

import static org.junit.Assert.*;

import b.MinhTV.microedition.rms.RecordStore;
import example.ExampleMIDlet;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Runs the example in the emulator and presses the screens' commands as soft keys do. */
public class ClipboardTest {
	/**
	 * Guards the single emulator start, which RecordStoreTest also asks for; startExample is
	 * synchronized, so two callers cannot both launch it.
	 */
	static boolean started;
	TextBox box;

	public static synchronized void startExample() throws Exception {
		if (!started) {
			started = true;
			// The app's classes load through the system class loader, so the tests read and reset
			// the same static fields that the running app uses.
			Headless.main(new String[] {"--appclassloader", "system", ExampleMIDlet.class.getName()});
			// Returns once the first clipboard TextBox is current. waitFor gives up silently, so a
			// slow start shows up later as a failed assertion.
			waitFor(() -> MIDlet.m != null && screen() != null && screen().getCurrent() instanceof TextBox);
		}
	}

	static DisplayAccess screen() {
		return MIDletBridge.getMIDletAccess(MIDlet.m).getDisplayAccess();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls at most 200 times, 20 ms apart, for about 4 s in all, and returns without error on
		// timeout; callers assert the condition afterwards, as shown does.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(20);
	}

	static void shown(Displayable d) throws InterruptedException {
		waitFor(() -> screen().getCurrent() == d);
		assertSame(d, screen().getCurrent());
	}

	/**
	 * Matches the label exactly, so the trailing spaces in the library's labels must be given. The
	 * command goes through the display's commandAction with the current screen, so the library
	 * dispatches it as it would for a key press.
	 */
	static void press(String label) {
		for (Enumeration e = screen().getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();) {
			Command c = ((CommandUI) e.nextElement()).getCommand();
			if (c.getLabel().equals(label)) {
				screen().commandAction(c, screen().getCurrent());
				return;
			}
		}
		fail("no command " + label);
	}

	/**
	 * The whole clipboard sits in record 1 as consecutive writeUTF strings, read until the bytes
	 * run out. A missing or empty store yields an empty list, because the store is opened with
	 * create true.
	 */
	static java.util.List<String> stored() throws Exception {
		java.util.List<String> entries = new ArrayList<String>();
		RecordStore rs = RecordStore.bpenRecordStore("MinhTV_rms", true);
		byte[] data = rs.getNumRecords() > 0 ? rs.getRecord(1) : null;
		rs.closeRecordStore();
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data == null ? new byte[0] : data));
		while (in.available() > 0) entries.add(in.readUTF());
		return entries;
	}

	static java.util.List<String> listed() {
		java.util.List<String> rows = new ArrayList<String>();
		// Rows come in list order, index 0 first, so they compare directly with stored().
		for (int i = 0; i < TextBox.list.size(); i++) rows.add(TextBox.list.getString(i));
		return rows;
	}

	@Before
	public void freshClipboard() throws Exception {
		startExample();
		// The delete throws when no store exists yet, as in the first test, and that is ignored.
		// cinitclone then loads an empty list, and a new box holding "abc" is shown.
		try {
			RecordStore.beleteRecordStore("MinhTV_rms");
		} catch (Exception noStore) {
		}
		TextBox.clears();
		TextBox.cinitclone();
		box = show(new TextBox("Hộp", "abc", 100, TextField.ANY));
	}

	TextBox show(TextBox t) throws InterruptedException {
		MIDlet.display.setCurrent(t);
		shown(t);
		return t;
	}

	static void openClipboard() throws InterruptedException {
		press("Clipboard ");
		shown(TextBox.list);
	}

	/**
	 * The box is shown again before pressing, because press acts on whatever screen is current.
	 */
	void copy(String text) throws InterruptedException {
		box.setString(text);
		show(box);
		press("Sao chép Tất cả ");
	}

	@Test
	public void appMidletGetsTheDisplay() throws Exception {
		assertTrue(MIDlet.m instanceof ExampleMIDlet);
		MIDlet.display.setCurrent(TextBox.list);
		shown(TextBox.list);
	}

	@Test
	public void copyAllPutsTheTextAtTheHeadAndInRecordOne() throws Exception {
		// Copying "một" then "hai" puts "hai" first in both the list and the record; copying an
		// empty text leaves the record unchanged.
		copy("một");
		copy("hai");
		assertEquals(Arrays.asList("hai", "một"), listed());
		assertEquals(Arrays.asList("hai", "một"), stored());
		copy("");
		assertEquals(Arrays.asList("hai", "một"), stored());
	}

	@Test
	public void clipboardOpensTheListPastingIntoThatBox() throws Exception {
		// Paste goes into the box that was current when the clipboard opened, which is other and
		// not box. Copying left box's own text as "x".
		copy("x");
		TextBox other = show(new TextBox("Khác", "", 100, TextField.ANY));
		openClipboard();
		press("Dán ");
		shown(other);
		assertEquals("x", other.getString());
		assertEquals("x", box.getString());
	}

	@Test
	public void pasteInsertsTheSelectedEntryAtTheCaret() throws Exception {
		// With an empty clipboard, paste returns to box with "abc" unchanged. After copying 12
		// then 34 the rows are [34, 12], so row 1 pasted into "ab" gives "ab12".
		openClipboard();
		press("Dán ");
		shown(box);
		assertEquals("abc", box.getString());
		copy("12");
		copy("34");
		box.setString("ab");
		openClipboard();
		TextBox.list.setSelectedIndex(1, true);
		press("Dán ");
		shown(box);
		assertEquals("ab12", box.getString());
	}

	@Test
	public void deleteTakesTheRowAndItsStoredCopyOnly() throws Exception {
		// Copying a, b, a gives rows [a, b, a]. Deleting row 2 removes only the older "a", and the
		// newer duplicate stays.
		copy("a");
		copy("b");
		copy("a");
		openClipboard();
		TextBox.list.setSelectedIndex(2, true);
		press("Xoá ");
		assertEquals(Arrays.asList("a", "b"), listed());
		assertEquals(Arrays.asList("a", "b"), stored());
	}

	/**
	 * The editor is found by waiting for the screen to leave the list. The check confirms it is a
	 * b.MinhTV.TextBox prefilled with the chosen row.
	 */
	b.MinhTV.TextBox edit(int row) throws InterruptedException {
		show(box);
		openClipboard();
		TextBox.list.setSelectedIndex(row, true);
		press("Chỉnh sửa ");
		waitFor(() -> screen().getCurrent() != TextBox.list);
		b.MinhTV.TextBox editor = (b.MinhTV.TextBox) screen().getCurrent();
		assertEquals(TextBox.list.getString(row), editor.getString());
		return editor;
	}

	@Test
	public void editorSavesAddsAndCancels() throws Exception {
		copy("cũ");
		copy("khác");
		// Saving unchanged text leaves the store's version where it was, so nothing was written.
		RecordStore rs = RecordStore.bpenRecordStore("MinhTV_rms", false);
		int version = rs.getVersion();
		edit(1);
		press("Lưu ");
		shown(TextBox.list);
		assertEquals(version, rs.getVersion());
		rs.closeRecordStore();
		// Rows [khác, cũ] become [khác, mới] in place. Pressing "Thêm " instead puts the edited
		// text at the head and keeps the row, and "Hủy " stores nothing.
		edit(1).setString("mới");
		press("Lưu ");
		shown(TextBox.list);
		assertEquals(Arrays.asList("khác", "mới"), listed());
		assertEquals(Arrays.asList("khác", "mới"), stored());
		edit(1).setString("thêm");
		press("Thêm ");
		shown(TextBox.list);
		assertEquals(Arrays.asList("thêm", "khác", "mới"), listed());
		assertEquals(Arrays.asList("thêm", "khác", "mới"), stored());
		edit(0).setString("bỏ");
		press("Hủy ");
		shown(TextBox.list);
		assertEquals(Arrays.asList("thêm", "khác", "mới"), stored());
	}

	@Test
	public void backShowsTheBoxAgain() throws Exception {
		openClipboard();
		press("Trở về ");
		shown(box);
	}

	@Test
	public void clearEmptiesTheBox() throws Exception {
		press("Xoá hết ");
		assertEquals("", box.getString());
	}

	@Test
	public void otherCommandsGoToTheAppListener() throws Exception {
		final Command[] got = new Command[1];
		Command send = new Command("Gửi", Command.SCREEN, 1);
		box.addCommand(send);
		// The one-element array lets the lambda record the command. A label the library does not
		// own reaches the app's own listener.
		box.setCommandListener((c, d) -> got[0] = c);
		press("Gửi");
		assertSame(send, got[0]);
	}

	@Test
	public void savedEntriesComeBackNewestFirst() throws Exception {
		copy("cũ");
		copy("mới");
		// Rebuilding from the store restores newest-first order; after the store is deleted,
		// cinitclone gives an empty list.
		TextBox.clears();
		TextBox.cinitclone();
		assertEquals(Arrays.asList("mới", "cũ"), listed());
		RecordStore.beleteRecordStore("MinhTV_rms");
		TextBox.cinitclone();
		assertEquals(0, TextBox.list.size());
	}

	@Test
	public void resetSetsTheStaticStateUpAfresh() throws Exception {
		// The app and display are kept because MIDlet.clears empties them. They are put back
		// before show, which needs MIDlet.display.
		MIDlet app = MIDlet.m;
		javax.microedition.lcdui.Display display = MIDlet.display;
		MIDlet.clears();
		assertNull(MIDlet.m);
		MIDlet.cinitclone();
		assertNull(MIDlet.lookup("x"));
		MIDlet.m = app;
		MIDlet.display = display;
		copy("a");
		TextBox.clears();
		// TextBox.clears drops the list, and cinitclone rebuilds it from record 1, so "a" survives
		// the reset.
		assertNull(TextBox.list);
		TextBox.cinitclone();
		assertEquals(Arrays.asList("a"), listed());
		box = show(new TextBox("Mới", "b", 100, TextField.ANY));
		openClipboard();
	}
}
