package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

// Writes straight to a file, or for names under vfs/ collects the bytes
// in memory and hands them to the virtual file system on close.
public class FileOutputBuffer extends ByteArrayOutputStream {
	private FileConnection fileIO=null;
	private OutputStream os=null;
	private String name;
	private IOException error = null;

	/**
	 * Names under vfs/ open no file, so os stays null and every write goes to the in-memory
	 * buffer, which starts at 2048 bytes.
	 */
	public FileOutputBuffer(String filename) throws IOException {
		super(2048);
		name = filename;
		if (!filename.startsWith("vfs/")) {
			fileIO = (FileConnection)Connector.open("file://localhost/" + filename);
			try {
				if (!fileIO.exists())
					fileIO.create();
				os=fileIO.openOutputStream();
			} catch (IOException e) {
				fileIO.close();
				throw e;
			}
		}
	}

	/**
	 * Failures on the file stream here and in write(int) are kept and thrown by close();
	 * write(byte[]) passes them on.
	 */
	public void write(byte[] bytarray, int offset, int len) {
		if (os != null) {
			try {
				os.write(bytarray, offset, len);
			} catch (IOException e) {
				error = e;
			}

		} else {
			super.write(bytarray, offset, len);
		}
	}

	public void write(byte[] bytarray) throws IOException {
		if (os != null) {
			os.write(bytarray);
		} else {
			super.write(bytarray);
		}
	}

	public void write(int b) {
		if (os != null) {
			try {
				os.write(b);
			} catch (IOException e) {
				error = e;
			}
		} else {
			super.write(b);
		}
	}

	public void close() throws IOException {
		if (name.startsWith("vfs/")) {
			// The prefix is stripped, e.g. "vfs/a.m" is stored as "a.m"; only the first count
			// bytes of buf are valid.
			AppState.systemLibrary.write(buf, count, name.substring("vfs/".length()));
		} else {
			os.close();
			fileIO.close();
			if (error != null)
				throw error;
		}
		super.close();
	}
}
