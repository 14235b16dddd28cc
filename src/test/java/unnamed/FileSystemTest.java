/*
 * Builds a scratch device filesystem once for the class and checks the read paths over it.
 * Archives written by writeTar are opened, listed and read back through FilePath, ResourceStream,
 * MatrixReader and LineReader. res/ listings are compared with the files under src/main/resources.
 * The record store is swapped for an in-memory one for the rename test. All tests share one
 * folder, so each archive has its own name, and the file connection must be registered before any
 * test touches a path.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.cldc.file.FileSystem;
import org.microemu.util.MemoryRecordStoreManager;

/**
 * The file access under FileBrowser: archives and device files through MicroEmulator's JSR-75
 * file connection rooted in a temporary folder, res/ paths from src/main/resources, and the record
 * store (vfs/) in MicroEmulator's memory record store.
 */
public class FileSystemTest {
	@ClassRule
	public static TemporaryFolder fsRoot = new TemporaryFolder();

	@BeforeClass
	public static void registerFileConnection() throws Exception {
		// The tests' "root/…" paths name files in this subdirectory, which is where writeTar puts
		// every archive.
		new File(fsRoot.getRoot(), "root").mkdir();
		Map<String, String> params = new HashMap<String, String>();
		params.put("fsRoot", fsRoot.getRoot().getAbsolutePath());
		// Points MicroEmulator's file connection at the temporary folder. This has to happen
		// before any FilePath or ResourceStream opens a "root/" path.
		new FileSystem().registerImplementation(params);
	}

	/** Writes an archive in TarFile's layout; extra is added to the last declared length. */
	private static void writeTar(String name, String[] names, String[] data, int extra)
			throws IOException {
		// The header is an int count, then for each entry an int name length, the name as two-byte
		// chars and a long data length. All data bytes follow in entry order. writeBytes keeps
		// only the low byte of each char, so the data must be ASCII.
		DataOutputStream out = new DataOutputStream(
			new FileOutputStream(new File(fsRoot.getRoot(), "root/" + name)));
		out.writeInt(names.length);
		for (int i = 0; i < names.length; i++) {
			out.writeInt(names[i].length());
			out.writeChars(names[i]);
			// Only the last entry's length gets extra. For example, {"c.m"} with "y=2" and extra 1
			// declares 4 bytes but writes 3.
			out.writeLong(data[i].length() + (i == names.length - 1 ? extra : 0));
		}
		for (int i = 0; i < data.length; i++)
			out.writeBytes(data[i]);
		out.close();
	}

	/**
	 * Reads until readLine returns null, then closes the reader. Empty input gives a zero-length
	 * array.
	 */
	private static String[] lines(LineReader in) throws IOException {
		java.util.Vector<String> v = new java.util.Vector<String>();
		String s;
		while ((s = in.readLine()) != null)
			v.addElement(s);
		in.close();
		String[] result = new String[v.size()];
		v.copyInto(result);
		return result;
	}

	@Test(timeout = 10000)
	public void tarEntriesAreListedAndRead() throws Exception {
		writeTar("a.tar", new String[] {"notes.txt", "b.m"},
			new String[] {"first\r\n\nthird\n", "x=1"}, 0);

		// Names come back in header order.
		Enumeration names = TarFile.open("root/a.tar").entryNames();
		assertEquals("notes.txt", names.nextElement());
		assertEquals("b.m", names.nextElement());
		assertFalse(names.hasMoreElements());

		// FileBrowser.readFile's way: size from FilePath, bytes from ResourceStream.
		assertEquals(3, new FilePath("root/a.tar/b.m").length());
		byte[] entry = new byte[3];
		ResourceStream in = new ResourceStream("root/a.tar/b.m");
		// A zero-length buffer reads 0 bytes rather than signalling the end.
		assertEquals(0, in.read(new byte[0]));
		assertEquals(3, in.read(entry, 0, 3));
		// After its three bytes the entry's stream reports end of data.
		assertEquals(-1, in.read());
		in.close();
		assertEquals("x=1", new String(entry));
		// "first\r\n\nthird\n" gives three lines: CRLF is one line end, the blank line stays as
		// "", and the final newline adds no empty line.
		assertArrayEquals(new String[] {"first", "", "third"},
			lines(new LineReader(new MatrixReader("root/a.tar/notes.txt"))));
	}

	@Test
	public void tarWithWrongLengthsIsRefused() throws Exception {
		// Declares 4 bytes against 3 written, so open must reject the header.
		writeTar("bad.tar", new String[] {"c.m"}, new String[] {"y=2"}, 1);
		try {
			TarFile.open("root/bad.tar");
			fail();
		} catch (IOException e) {
			assertEquals("Length attributes in tarfile don't fit", e.getMessage());
		}
	}

	@Test
	public void resourceStreamReadsResPathsAndRefusesMissingOnes() throws Exception {
		// The listing of res/ holds just these two directory entries, each ending in "/".
		assertArrayEquals(new String[] {"icons/", "m/"},
			lines(new LineReader(new MatrixReader("res/.dir"))));
		try {
			new ResourceStream("res/icons/none.png");
			fail();
		} catch (IOException e) {
			assertEquals("Resource res/icons/none.png does not exist.", e.getMessage());
		}
	}

	@Test
	public void lastModifiedLeavesAMissingFileMissing() {
		FilePath path = new FilePath("root/none.m");
		// Asking a missing file for its time gives 0 and must not create it.
		assertEquals(0, path.lastModified());
		assertFalse(path.exists());
	}

	@Test
	public void recordFileRenameKeepsAnotherFilesName() throws Exception {
		// The record store comes from a memory store; the device of other tests is put back.
		MicroEmulator device = MIDletBridge.getMicroEmulator();
		final MemoryRecordStoreManager stores = new MemoryRecordStoreManager();
		// The proxy answers every MicroEmulator method with stores, so any record-store manager
		// fetched through MIDletBridge is the memory one.
		MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] {MicroEmulator.class}, (proxy, method, args) -> stores));
		try {
			new RecordFileSystem("FileSystemTest");
			RecordFileSystem.write("x=1".getBytes(), 3, "a.m");
			RecordFileSystem.write("y=2".getBytes(), 3, "b.m");
			try {
				// Renaming onto a name that already exists must fail and leave both files in
				// place.
				RecordFileSystem.rename("a.m", "b.m");
				fail();
			} catch (Exception e) {
				assertEquals("File a.m could not be renamed.", e.getMessage());
			}
			// Reopening the store reads it afresh, so the checks below see what was stored, not
			// cached state.
			new RecordFileSystem("FileSystemTest");
			// The stored content of b.m starts at offset 128 of readFile's array.
			assertEquals("y=2", new String(RecordFileSystem.readFile("b.m"), 128, 3));
			assertEquals(3, RecordFileSystem.fileSize("a.m"));
		} finally {
			// Restored in finally so later tests get the original device even if an assertion
			// fails.
			MIDletBridge.setMicroEmulator(device);
		}
	}

	/** Every entry of a res/ listing exists and has the size of its file. */
	@Test
	public void resListingsNameExistingResources() throws Exception {
		String[] icons = lines(new LineReader(new MatrixReader("res/icons/.dir")));
		assertEquals(8, icons.length);
		for (int i = 0; i < icons.length; i++) {
			FilePath path = new FilePath("res/icons/" + icons[i]);
			assertTrue(icons[i], path.exists());
			// The relative path assumes the tests run from the project root.
			assertEquals(new File("src/main/resources/icons/" + icons[i]).length(), path.length());
		}
		assertFalse(new FilePath("res/icons/none.png").exists());
	}

	@Test
	public void extensionsMatchLowercasedNames() {
		DisplayHolder holder = new DisplayHolder();
		// A fresh holder's extensions match nothing.
		assertFalse(holder.matchesExtension("a.m"));
		holder.extensions = new String[] {".m", ".TXT"};
		// The name is lowercased but the extensions are not, so ".m" matches "A.M" while ".TXT"
		// never matches.
		assertTrue(holder.matchesExtension("A.M"));
		assertFalse(holder.matchesExtension("a.txt"));
		holder.extensions = new String[] {"*"};
		// "*" matches any name.
		assertTrue(holder.matchesExtension("anything"));
	}
}
