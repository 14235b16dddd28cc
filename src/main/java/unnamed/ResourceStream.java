/*
 * Input stream that chooses its source from the path prefix and forwards reads, mark and reset to
 * it. A path containing .tar/ opens a tar entry, res/ reads a classpath resource, vfs/ reads a
 * record-file-system file, and anything else opens a local file connection.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public class ResourceStream extends InputStream
{
	private FileConnection fileConnection = null;
	private InputStream source = null;
	public ResourceStream(String ResName) throws IOException
	{
		if(ResName.indexOf(".tar/") >= 0)
		{
			// For lib/a.tar/x.m, tarName keeps the suffix (lib/a.tar) and entryName is x.m. This
			// test runs first, so res/ or vfs/ paths containing .tar/ also go here.
			int marker = ResName.indexOf(".tar/");
			String tarName = ResName.substring(0,marker+4);
			String entryName = ResName.substring(marker+5);
			TarFile tf = TarFile.open(tarName);
			source = tf.openEntry(entryName);
		}
		else if(ResName.startsWith("res/"))
		{
			// Strips only "res", so res/a.txt is looked up as /a.txt.
			source = getClass().getResourceAsStream(ResName.substring("res".length()));
			if(source == null)
				throw new IOException("Resource " + ResName + " does not exist.");
			return;
		}				
		else if(ResName.startsWith("vfs/"))
		{	
			try
			{
				// skip the 128 byte record header
				source = new ByteArrayInputStream(RecordFileSystem.readFile(ResName.substring("vfs/".length())));
				source.skip(128);
			}
			catch (Exception re)
			{
				throw new IOException("Could not create ByteArrayStream.");
			}
		}
		else
		{
			// The connection is kept so that close() can release it, or it is closed here when the
			// file is missing.
			fileConnection = (FileConnection) Connector.open("file://localhost/"+ResName);
			if (!fileConnection.exists())
			{
				fileConnection.close();
				throw new IOException("File does not exist");
			}
			source = fileConnection.openInputStream();
		}
	}
	public void mark(int readLimit)
	{
		source.mark(readLimit);
	}
	public void reset() throws IOException
	{
		source.reset();
	}
	public boolean markSupported()
	{
		return source.markSupported();
	}
	public int read() throws IOException
	{
		return source.read();
	}
	public int read(byte[] b, int off, int len) throws IOException
	{
		return source.read(b,off,len);
	}
	public int read(byte[] b) throws IOException
	{
		return source.read(b);
	}
	public void close() throws IOException
	{
		if 	(source != null)
			source.close();
		if	(fileConnection != null)
			fileConnection.close();
	}	
}
