/*
 * Gives a character Reader over bytes, taken either from a given stream or from a ResourceStream
 * opened on the path, and decoded with InputStreamReader's default encoding.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Character reader over a resource stream or over a path ResourceStream opens (res/, vfs/,
 * x.tar/entry or a device path). A null stream fails at once.
 */
public class MatrixReader extends InputStreamReader
{
	public MatrixReader(InputStream in)
	{
		super(in);
	}

	public MatrixReader(String path) throws IOException
	{
		super(new ResourceStream(path));
	}
}
