package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

/**
  * This class represents a path to a file or directory.
  *
  */

public class FilePath
{
	// Directory name (always ending in '/') or filename
	public String name = "";

	// Parent directory path
	public String parent = "";

	/**
	 * Splits at the last '/' unless it is the final character. For example, "res/img/a.png"
	 * becomes parent "res/img/" and name "a.png", while "res/img/" stays whole as the name.
	 */
	public FilePath(String s)
	{
		int s0 = s.lastIndexOf('/');
		if (s0 >= 0 && s0 < s.length()-1)
		{
			parent = s.substring(0, s0+1);
			s = s.substring(s0+1);
		}
		name = s;
	}

	/**
	 * Only parent.name is used, not its full path, so this fits parents whose name is their
	 * complete path, such as "vfs/".
	 */
	public FilePath(FilePath parent, String name)
	{
		this(name);
		this.parent = parent.name;
	}

	/**
	  * Returns whether this path points to a directory instead of a file
	  */
	public boolean isDirectory()
	{
		// An empty name makes charAt throw.
		return name.charAt(name.length()-1) == '/';
	}

	/**
	  * Returns the full name of this object
	  */
	public String getPath() throws IOException
	{
		return parent + name;
	}

	/**
	  * Lists this folder
	  */
	public String[] list()
	{
		// Files list as null; an IOException also returns null, and other exceptions propagate.
		if (!isDirectory())
			return null;
		Enumeration r = null;
		String path = parent + name;

		try
		{
			// The root folder is special
			if ("/".equals(path))
			{
				// It collects the JSR-75 roots and also adds a VFS folder
				r = FileSystemRegistry.listRoots();
			}
			
			// Should we list the virtual filesystem?
			else if ("vfs/".equals(path))
			{
				r = AppState.systemLibrary.list();
			}
			
			// Do we need to list a resource folder?
			else if (path.startsWith("res/"))
			{
				Vector v = new Vector();
				
				// Resource folders on CLDC are a mess
				// Pragmatic solution: The directory's children are stored in a resource file
				// named after the folder with ".dir" appended
				// We parse this and return the content
				
				try
				{
					// For "res/img/" this reads the class resource "/img/.dir", one entry per
					// line. A missing or unreadable listing gives an empty directory.
					LineReader lr = new LineReader(new MatrixReader(v.getClass().getResourceAsStream(path.substring("res".length()) + ".dir")));
					String line;
					
					while ((line = lr.readLine()) != null)
					{
						v.addElement(line);
					}
					lr.close();
				}
				catch (Exception e) {}
				r = v.elements();
			}
			else
			{
				// Actually a normal file
				FileConnection fc = (FileConnection) Connector.open("file://localhost/" + path);
				try { r = fc.list(); }
				finally { fc.close(); }
			}
			
			
			// Collect all folder contents
			Vector accu = new Vector();
			while (r != null && r.hasMoreElements())
			{
				accu.addElement(r.nextElement());
			}
			
			// Accomodate the VFS and resource folders in the root folder
			if ("/".equals(path))
			{
				// These virtual folders are added after the real roots, so they are always listed
				// last.
				accu.addElement("vfs/");
				accu.addElement("res/");
			}

			// Create result
			String[] store = new String[accu.size()];
			accu.copyInto(store);
			return store;
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
			return null;
		}		
	}

	/**
	  * Returns whether this object may be read
	  */
	public boolean canRead()
	{
		return true;
	}

	/**
	  * Returns whether this object exists at all
	  */
	public boolean exists()
	{
		try
		{
			// Existence means ResourceStream can open the path; any failure counts as missing.
			new ResourceStream(parent + name).close();
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	  * Gets the date and time this file was last modified
	  */
	public long lastModified()
	{
		// Virtual filesystem?
		if (parent.equals("vfs/"))
			return AppState.systemLibrary.lastModified();

		// Normal file		
		else
		{
			FileConnection fc = null;
			try
			{
				fc = (FileConnection) Connector.open("file://localhost/" + parent + name);
				long lm = fc.exists() ? fc.lastModified() : 0;
				fc.close();
				return lm;				
			}
			catch (Exception e) { try { if (fc != null) fc.close(); } catch (Exception e2) {} }
		}
		return 0;
	}

	/**
	  * Determines the length of this file in bytes
	  */
	public long length()
	{
		// Requesting length of file in a tarball
		if (parent.endsWith(".tar/"))
		{
			try
			{
				// The archive path is the parent without its trailing '/', e.g. "a.tar/" opens
				// "a.tar".
				TarFile s = TarFile.open(parent.substring(0, parent.length()-1));
				int x = s.entries.indexOf(name);
				if (x < 0)
					return 0L;
				return s.entryLengths[x];
			}
			catch (Exception e) { return 0L; }
		}
		
		// Requesting length of resource file (CLDC)
		else if (parent.startsWith("res/"))
		{		
			try
			{
	 			// Resources expose no size, so the whole stream is read in 1024-byte chunks to
	 			// count its bytes.
	 			ResourceStream s = new ResourceStream(parent + name);
 				byte[] buf = new byte[1024];
 				int len = 0, r = 0;
				while (true)
				{
		 			r = s.read(buf);
		 			if (r < 0)
		 				break;
					len += r;
				}
		 		s.close();
	 			return len;
			}
			catch (Exception e2) { return 0L; }
		}
		
		// Requesting length of VFS file		
		else if (parent.equals("vfs/"))
			return AppState.systemLibrary.fileSize(name);
		
		// Requesting normal file
		else
		{
			long len = 0;
			FileConnection fc = null;
			try
			{
				fc = (FileConnection) Connector.open("file://localhost/" + parent + name);
				if (fc.exists())
					len = fc.fileSize();
				fc.close();
			}
			catch (Exception e) { try { if (fc != null) fc.close(); } catch (Exception e2) {} }
			return len;
		}
	}
}
