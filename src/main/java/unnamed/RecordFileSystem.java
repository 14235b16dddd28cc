package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Each file is one record: a 128-byte header holding the zero-padded name, then the data. The
 * store and index are static, so a new instance replaces them for all callers.
 */
public class RecordFileSystem
{
	// The backing store and index
	private static RecordStore store = null;
	private static Hashtable index = null;

	// Open or create VFS
	public RecordFileSystem(String name) throws Exception
	{
		store = RecordStore.openRecordStore(name, true);
		index = loadIndex();
	}

	// Read a file
	public static byte[] readFile(String name) throws Exception
	{
		try
		{
			if (index != null && index.containsKey(name))
			{
				int id = ((Integer)index.get(name)).intValue();
				return store.getRecord(id);
			}
		}
		catch (Exception e) {}
		throw new Exception("File " + name + " could not be read.");
	}

	// Get file length
	public static long fileSize(String name)
	{
		try
		{
			if (index != null && index.containsKey(name))
			{
				int id = ((Integer)index.get(name)).intValue();
				// The data length excludes the 128-byte name header. Unknown names and errors give
				// 0.
				return store.getRecord(id).length - 128;
			}
		}
		catch (Exception e) {}
		return 0L;
	}

	// Names must fit into the 128-byte record header
	private static boolean isValidName(String name)
	{
		// Under 128 encoded bytes, so a zero terminator still fits in the header for loadIndex to
		// find.
		return name.length() > 0 && name.getBytes().length < 128;
	}

	// Rename a file
	public static void rename(String oldname, String newname) throws Exception
	{
		try
		{
			if (index != null)
			{
				// A missing old name, an invalid new name and a new name that another file has
				// all fall through to the exception below.
				if (index.containsKey(oldname) && isValidName(newname) && !index.containsKey(newname))
				{
					Object oid = index.get(oldname);
					index.remove(oldname);
					index.put(newname, oid);
					int id = ((Integer)oid).intValue();
					byte[] buf = store.getRecord(id);
					// The old header is zeroed first, so a shorter new name leaves no tail of the
					// old one.
					for(int t = 0; t < 128; t++)
						buf[t] = 0;
					System.arraycopy(newname.getBytes(), 0, buf, 0, newname.getBytes().length);
					store.setRecord(id, buf, 0, buf.length);
					return;
				}
			}
		}
		catch (Exception e) {}
		throw new Exception("File " + oldname + " could not be renamed.");		
	}

	// Delete a file by name
	public static synchronized void delete(String name) throws IOException
	{
		try
		{
			// A null index makes containsKey throw, which is reported as IOException.
			if (index.containsKey(name))
			{
				int id = ((Integer)index.get(name)).intValue();
				store.deleteRecord(id);
				index.remove(name);
			}
		}
		catch (Exception e)
		{
			throw new IOException("Could not delete " + name);
		}
	}

	// Write a file
	public static synchronized void write(byte[] b, int length, String name) throws IOException
	{
		if (store == null)
			throw new IOException("VFS not initialized");

		if (!isValidName(name))
			throw new IOException("Illegal Filename");

		try
		{
			if (index == null)
			{
				// Without data and without an index there is nothing to delete

				if (b == null)
					return;
				index = new Hashtable();
			}

			if (index.containsKey(name))
			{
				// Remove the old record before a new one is written

				int id = ((Integer)index.get(name)).intValue();
				store.deleteRecord(id);
				index.remove(name);
			}

			// Null data only deletes the file
			if (b != null)
			{
				// Example: 10 data bytes produce a 138-byte record, with data starting at offset
				// 128.
				byte[] buf = new byte[128 + length];
				for(int t = 0; t < 128; t++)
					buf[t] = 0;
				System.arraycopy(name.getBytes(), 0, buf, 0, name.getBytes().length);
				System.arraycopy(b, 0, buf, 128, length);
				int id = store.addRecord(buf, 0, buf.length);
				index.put(name, new Integer(id));
			}
		}
		catch (Exception e)
		{
			throw new IOException("Could not write " + name);
		}
	}

	// Accessors
	public static Enumeration list()
	{
		if (index != null)
			return index.keys();
		else
			return null;
	}

	// Load index
	private Hashtable loadIndex()
	{
		// Returns null when the store is missing or any record fails to read. Only names of 1 to
		// 127 bytes are indexed.
		if (store == null)
			return null;

		try
		{
		 	RecordEnumeration re = store.enumerateRecords(null, null, false);
			Hashtable index = new Hashtable();

			while (re.hasNextElement())
			{
				int r0 = re.nextRecordId();
				byte[] p = store.getRecord(r0);
	
				// We need a zero-terminated filename in the record of at least 1 characters
				int s = 0;
				while (p[s] != 0)
					s++;
				if (s > 0 && s < 128)
					index.put(new String(p, 0, s), new Integer(r0));
			}

			re.destroy();
			return index;
		}
		catch (Exception e) { return null; }
	}

	/**
	 * This is the time of the whole record store, not of a single file.
	 */
	public static long lastModified()
	{
		if (store != null)
		{
	 		try
			{		
				return store.getLastModified();
			}
			catch (Exception e) {}
		}
		return 0;
	}
}
