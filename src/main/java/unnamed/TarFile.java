/*
 * Reads an archive laid out as a 4-byte entry count, then per entry a 4-byte name length, that
 * many 2-byte chars and an 8-byte data length, followed by all entry data in order. The
 * constructor checks the header against the file length and keeps the connection open; only one
 * instance is current, and creating another closes the previous connection. open reuses the
 * current instance when the name matches, and openEntry returns a bounded stream over one entry's
 * bytes.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public class TarFile {
  private String fileName;
  public Vector entries; 
  public long[] entryLengths; 
  private int dataStart;
  public FileConnection connection = null;
  public static TarFile current = null;

  public TarFile(String fileName) throws IOException {
    this.fileName = fileName;
	connection = (FileConnection)Connector.open("file://localhost/" + fileName);
	InputStream is = null;
	try {

      // The TarFile has to exist
    if( ! connection.exists() )
      throw new IOException(fileName + " does not exists");
    
    long fileLength = (new FilePath(fileName)).length();
    dataStart = 0;
    is = connection.openInputStream();
    DataInputStream dataStream = new DataInputStream(is);
    
    int numEntries = dataStream.readInt();
    dataStart += 4;
    // Each entry needs at least 12 header bytes (4 for the name length, 8 for the data length), so
    // a larger count cannot fit.
    if (numEntries < 0 || numEntries > (fileLength - dataStart) / 12) {
      is.close();
      throw new IOException("Number of entries in tarfile doesn't fit");
    }
    
    entries = new Vector();
    entryLengths = new long[numEntries];
    
    for (int i=0; i<numEntries; i++) {
      int nameLength = dataStream.readInt();
      dataStart += 4;
      // Each name char takes 2 bytes, bounding the length by half the remaining bytes.
      if (nameLength < 0 || nameLength > (fileLength - dataStart) / 2) {
        is.close();
        throw new IOException("Name length in tarfile doesn't fit");
      }
	  char name[] = new char[nameLength];
	  for(int  n =0; n < nameLength; n++)
	  {
		  name[n] = dataStream.readChar();
          dataStart += 2;
	  }
      long length = dataStream.readLong();
      dataStart += 8;
      entries.addElement(new String(name));
      entryLengths[i] = length;
    }
    is.close();
	  
	// Verify that the header and the entry lengths add up to the file length
	long sumLengths = dataStart;
	for (int j=0; j<entryLengths.length; j++)
		sumLengths += entryLengths[j];
	// Header plus data must equal the file length exactly, e.g. one entry "ab" of 10 bytes needs
	// 4+4+4+8+10 = 30 bytes.
	if (sumLengths != (new FilePath(fileName)).length()) {
	    throw new IOException("Length attributes in tarfile don't fit");
	}
	} catch (IOException e) {
		// A missing, malformed or truncated archive releases its stream and connection.
		if (is != null) is.close();
		connection.close();
		throw e;
	}

	if (current != null) {
		current.connection.close();
	}
	current = this;
  }
  
  public InputStream openEntry(String entryName) throws IOException {
    int index = entries.indexOf(entryName);
    if (index < 0) 
      throw new IOException(fileName + " does not contain " + entryName);

    // An entry's data starts after the header and the data of every earlier entry.
    long start = dataStart;
    for (int i=0; i<index; i++) {
      start += entryLengths[i];
    }
    
    return new BoundedInputStream(connection.openInputStream(), start, entryLengths[index]);
  }

  public static TarFile open(String filename) throws IOException {
	  if ((current == null) || (!current.fileName.equals(filename))) {
		  return new TarFile(filename);
	  } else { // reuse
		  return current;
	  }
  }

  public Enumeration entryNames() {
    return entries.elements();
  }
  
}
